/*
 * Serializable snapshot of the download-related fields of a FileModel, taken once in the
 * constructor and then only readable.
 */
package com.wellero.dqxt.entity.model;

import java.io.Serializable;

/**
 * 下载用的文件信息
 */
public class PDFDownloadBundle implements Serializable {
    private int dcsid;
    private Integer ddid;
    private String name;
    private Integer documenttype;
    private String documenturl;
    private Integer documentsize;

    /**
     * Copies each value at construction, so later setters on the FileModel do not reach this
     * bundle. A null file throws NullPointerException at the first getter call.
     */
    public PDFDownloadBundle(FileModel file) {
        dcsid = file.getDcsid();
        ddid = file.getDdid();
        name = file.getName();
        documenttype = file.getDocumenttype();
        documenturl = file.getDocumenturl();
        documentsize = file.getDocumentsize();
    }

    public int getDcsid() {
        return dcsid;
    }

    public Integer getDdid() {
        return ddid;
    }

    public String getName() {
        return name;
    }

    public Integer getDocumenttype() {
        return documenttype;
    }

    public String getDocumenturl() {
        return documenturl;
    }

    public Integer getDocumentsize() {
        return documentsize;
    }
}
