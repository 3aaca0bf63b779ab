/*
 * Document-library entry with an id, title and suffix. It has no setters or constructor, so fields
 * stay null unless set reflectively.
 */
package com.wellero.dqxt.entity.model;

/**
 * 文档库的文档
 */
public class DocumentModel {
    private Integer docid;
    private String doctitle;
    private String suffix;

    public Integer getDocid() {
        return docid;
    }

    public String getDoctitle() {
        return doctitle;
    }

    public String getSuffix() {
        return suffix;
    }
}
