/*
 * Holds one case entry with its id, title, lename and source address, all strings read through
 * getters only.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 案例
 */
public class CaseBean {
    private String pucid;
    private String title;
    private String lename;
    private String sourceurl;

    public String getPucid() {
        return pucid;
    }

    public String getTitle() {
        return title;
    }

    public String getLename() {
        return lename;
    }

    public String getSourceurl() {
        return sourceurl;
    }
}
