/*
 * Maps each server module id to the Activity class that opens it, one constant per module. getType
 * scans all constants and returns the first whose pmid matches, so pmid values must stay unique.
 * An unknown id gives null, so check the result before reading clazz. clazz is public and read
 * directly, while pmid is private and only used by getType.
 */
package com.wellero.dqxt.entity.type;

import com.wellero.dqxt.ui.controller.home.StudyCoursewareActivity;
import com.wellero.dqxt.ui.controller.home.broadcast.ClassRoomActivity;
import com.wellero.dqxt.ui.controller.home.exam.ExamActivity;
import com.wellero.dqxt.ui.controller.home.groupaplan.GroupAPlanActivity;
import com.wellero.dqxt.ui.controller.home.train.TrainO2OActivity;
import com.wellero.dqxt.ui.home.MenuCenterActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicActivity;
import com.wellero.dqxt.ui.maturity.kotlin.MaturityActivity;
import com.wellero.dqxt.ui.mesorerp.APSActivity;
import com.wellero.dqxt.ui.mesorerp.MesActivity;
import com.wellero.dqxt.ui.mesorerp.ReportActivity;
import com.wellero.dqxt.ui.ncase.AllCaseActivity;
import com.wellero.dqxt.ui.news.AllNewsActivity;

/**
 * 功能模块：服务器下发的模块 id（pmid）对应打开的页面，一个模块一行
 */
public enum FunctionType {

    MENU_CENTER(0, MenuCenterActivity.class),   //更多（菜单中心）
    ALL_NEWS(1, AllNewsActivity.class),   //新闻动态
    ALL_CASE(2, AllCaseActivity.class),   //案例
    REPORT(3, ReportActivity.class),   //舆情上报
    APS(4, APSActivity.class),   //APS
    MES(5, MesActivity.class),   //MES
    EXAM(6, ExamActivity.class),   //考试
    MATURITY(7, MaturityActivity.class),   //成熟度测评
    ECONOMIC(8, EconomicActivity.class),   //经济指标测评
    TRAIN(9, TrainO2OActivity.class),   //面授培训
    GROUP_A_PLAN(10, GroupAPlanActivity.class),   //成长计划
    COURSEWARE(11, StudyCoursewareActivity.class),   //课件中心
    CLASS_ROOM(12, ClassRoomActivity.class);   //云课堂

    private int pmid;
    public Class<?> clazz;

    FunctionType(int pmid, Class<?> clazz) {
        this.pmid = pmid;
        this.clazz = clazz;
    }

    /**
     * pmid 对应的模块，没有时返回 null
     */
    public static FunctionType getType(int pmid) {
        // values() returns a fresh copy on each call, and with 13 constants the scan is short. For
        // example, getType(6) returns EXAM and getType(13) returns null.
        for (FunctionType type : values()) {
            if (type.pmid == pmid) {
                return type;
            }
        }
        return null;
    }
}
