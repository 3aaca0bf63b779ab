/*
 * Serializable library item that is either a document or a course video, told apart by filetype.
 * The int fields dcsid and filetype read 0 when absent, and the Integer fields may be null.
 * Setters exist only for dcsid, name, documentsize, documenttype and documenturl. These are the
 * fields PDFDownloadBundle copies, except ddid, which has no setter.
 */
package com.wellero.dqxt.entity.model;

import java.io.Serializable;

/**
 * 文库资料：filetype 1 文档，其他为课程视频
 * documenttype: 1 pdf, 2 docx, 3 pptx, 4 xlsx, 5 jpg, 6 png, 7 txt
 */
public class FileModel implements Serializable {
    /**
     * Primitive, so a missing value reads 0. Since 0 is not 1, such an item is treated as a course
     * video, not a document.
     */
    private int filetype;
    private int dcsid;
    /**
     * Boxed, unlike dcsid, so getDdid can return null. Unboxing that into an int throws
     * NullPointerException.
     */
    private Integer ddid;
    private String name;
    private Integer readnum;
    private Integer cltnum;
    private Integer cmmtnum;
    private Integer documentsize;
    /**
     * Read with the codes in the class header. For example, 4 means xlsx, and null means no type
     * was given.
     */
    private Integer documenttype;
    private String documenturl;
    private String resourceimg;
    private Integer duration;
    private String filetypestr;
    private String lebusiness;

    public int getFiletype() {
        return filetype;
    }

    public int getDcsid() {
        return dcsid;
    }

    public void setDcsid(int dcsid) {
        this.dcsid = dcsid;
    }

    public Integer getDdid() {
        return ddid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getReadnum() {
        return readnum;
    }

    public Integer getCltnum() {
        return cltnum;
    }

    public Integer getCmmtnum() {
        return cmmtnum;
    }

    public Integer getDocumentsize() {
        return documentsize;
    }

    public void setDocumentsize(Integer documentsize) {
        this.documentsize = documentsize;
    }

    public Integer getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(Integer documenttype) {
        this.documenttype = documenttype;
    }

    public String getDocumenturl() {
        return documenturl;
    }

    public void setDocumenturl(String documenturl) {
        this.documenturl = documenturl;
    }

    public String getResourceimg() {
        return resourceimg;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getFiletypestr() {
        return filetypestr;
    }

    public String getLebusiness() {
        return lebusiness;
    }
}
