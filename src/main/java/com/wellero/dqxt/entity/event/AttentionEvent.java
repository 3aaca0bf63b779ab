/*
 * Event holding a single follow flag, set once in the constructor and read back through
 * isAttention.
 */
package com.wellero.dqxt.entity.event;

/**
 * 关注或取消关注了专家（专家详情发出，我的关注列表收到）
 */
public class AttentionEvent {

    private boolean attention;

    public AttentionEvent(boolean attention) {
        this.attention = attention;
    }

    public boolean isAttention() {
        return attention;
    }
}
