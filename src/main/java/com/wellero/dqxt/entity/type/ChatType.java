package com.wellero.dqxt.entity.type;

/**
 * 聊天类型：SINGLE 单聊，O2O 面对面培训的群聊（值与 EaseChatFragment 的 chatType 相同）
 */
public enum ChatType {
    SINGLE(1),
    O2O(2);

    private final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
