/*
 * Wraps one page of news in a PageBean held in the pagelist field.
 */
package com.wellero.dqxt.entity.bean;

import com.wellero.dqxt.entity.model.PageBean;

/**
 * 全部新闻（分页）
 */
public class NewsPageList {
    private PageBean<NewsBean> pagelist;

    public PageBean<NewsBean> getPagelist() {
        return pagelist;
    }
}
