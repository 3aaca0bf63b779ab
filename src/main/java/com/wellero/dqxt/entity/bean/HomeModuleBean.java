/*
 * Holds one function module; only pmid can be reassigned after creation.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 功能模块：pmid 对应 FunctionType；layer 1 为分组，status 为空表示未开通
 */
public class HomeModuleBean {
    /**
     * Every numeric field here is a boxed Integer, so a missing value is null. Compare with equals
     * or check for null first, since auto-unboxing a null throws a NullPointerException.
     */
    private Integer pmid;
    private String name;
    private String icon;
    private Integer status;
    private Integer layer;
    private String domainhack;
    private Integer disabled;

    public Integer getPmid() {
        return pmid;
    }

    public void setPmid(Integer pmid) {
        this.pmid = pmid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getLayer() {
        return layer;
    }

    public String getDomainhack() {
        return domainhack;
    }

    public Integer getDisabled() {
        return disabled;
    }
}
