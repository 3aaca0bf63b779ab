package com.alnora.common.base;

import com.wellero.dqxt.BuildConfig;

/**
 * 应用配置常量
 */
public class Configure {

    // 应用商店标识（渠道）
    public static final String storeidUniqueId = BuildConfig.FLAVOR;

    // 产品标识
    public static final String productUniqueId = BuildConfig.APPLICATION_ID;

    // 接口版本
    public static final String version = BuildConfig.VERSION_NAME;

    // 考试选项标号
    public static final String[] ExamQuestionOption = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
