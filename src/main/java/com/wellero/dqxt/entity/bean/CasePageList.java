/*
 * Wraps one page of cases in a PageBean held in the pagelist field.
 */
package com.wellero.dqxt.entity.bean;

import com.wellero.dqxt.entity.model.PageBean;

/**
 * 全部案例（分页）
 */
public class CasePageList {
    private PageBean<CaseBean> pagelist;

    public PageBean<CaseBean> getPagelist() {
        return pagelist;
    }
}
