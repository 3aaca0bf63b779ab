/*
 * Wraps one list row that holds either an organization or a contact, both set once in the
 * constructor.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 通讯录列表的一行：组织或联系人，另一项为 null
 */
public class OAContractAdapterBean {
    private OAContractBean.UnitListBean unitListBean;
    private OAContractBean.ListBean listBean;

    /**
     * The unused side is passed as null, so a reader checks which getter is non-null to tell the
     * kind of row.
     */
    public OAContractAdapterBean(OAContractBean.UnitListBean unitListBean, OAContractBean.ListBean listBean) {
        this.unitListBean = unitListBean;
        this.listBean = listBean;
    }

    public OAContractBean.UnitListBean getUnitListBean() {
        return unitListBean;
    }

    public OAContractBean.ListBean getListBean() {
        return listBean;
    }
}
