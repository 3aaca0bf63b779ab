package com.alnora.common.base.irecyclerview;

/**
 * 下拉刷新回调接口，用于编写与布局样式相关的代码：
 * <p>
 * 开始下拉
 * 复原动画
 * 拖动过程中
 * 释放后开始刷新
 * 开始弹回
 */

public interface RefreshTrigger {

    /**
     * when the content view has reached top and refresh has been completed, view will be reset
     *
     * 当内容视图已经到达顶部和刷新已完成时，清位置
     */
    void onReset();

    /**
     * 开始下拉
     * start pulling
     */
    void onStart(boolean automatic, int headerHeight, int finalHeight);

    /**
     * 拖动过程中
     * the view is moving
     */
    void onMove(boolean isComplete, boolean automatic, int moved);

    /**
     * on refresh
     */
    void onRefresh();

    /**
     * on release
     */
    void onRelease();

    /**
     * on complete
     */
    void onComplete();

}
