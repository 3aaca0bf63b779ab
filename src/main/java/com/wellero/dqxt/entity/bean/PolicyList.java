/*
 * Wraps one page of policies in a PageBean held in the policylist field.
 */
package com.wellero.dqxt.entity.bean;

import com.wellero.dqxt.entity.model.PageBean;

/**
 * 政策列表（分页）
 */
public class PolicyList {
    private PageBean<PolicyBean> policylist;

    public PageBean<PolicyBean> getPolicylist() {
        return policylist;
    }
}
