package com.wellero.dqxt.helper.recyclerview;

/**
 * PageListHelper 要第 pageNum 页数据时回调（从 1 开始）
 */
public interface PageListListener {
    void getDatas(int pageNum);
}
