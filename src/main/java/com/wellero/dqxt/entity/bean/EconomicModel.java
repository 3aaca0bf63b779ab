/*
 * Groups one economic-indicator report: its creation time and company name as strings, plus the
 * list of result rows, each an EconomicResultBean.
 */
package com.wellero.dqxt.entity.bean;

import java.util.List;

/**
 * 经济指标评估报告：提交日期、企业名称和各项结果
 */
public class EconomicModel {
    private String createtime;
    private String cpname;
    private List<EconomicResultBean> list;

    public String getCreatetime() {
        return createtime;
    }

    public String getCpname() {
        return cpname;
    }

    public List<EconomicResultBean> getList() {
        return list;
    }
}
