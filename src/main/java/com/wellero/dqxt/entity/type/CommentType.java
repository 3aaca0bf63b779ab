/*
 * Comment-list type with a single constant whose int code is 1, read through getValue.
 */
package com.wellero.dqxt.entity.type;

/**
 * 评论列表类型
 */
public enum CommentType {
    COMMENT(1);

    private final int value;

    CommentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
