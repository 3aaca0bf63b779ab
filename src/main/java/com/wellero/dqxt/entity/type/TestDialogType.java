package com.wellero.dqxt.entity.type;

/**
 * 测评对话框：CONFIRM 确认提交，RETURN 中途退出
 */
public enum TestDialogType {
    CONFIRM,
    RETURN
}
