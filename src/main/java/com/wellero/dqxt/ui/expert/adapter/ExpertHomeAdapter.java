/*
 * Declares the callback the expert list uses to report a tap on an expert or its follow button.
 */
package com.wellero.dqxt.ui.expert.adapter;

/**
 * 专家列表
 */
public class ExpertHomeAdapter {

    /**
     * 点专家打开详情，点关注按钮关注或取消关注（isUnAttention 为 true 表示当前未关注）
     */
    public interface OnClickExpertListener {
        void onClickExpert(int position, int id);

        void onClickAttention(int position, int id, boolean isUnAttention);
    }
}
