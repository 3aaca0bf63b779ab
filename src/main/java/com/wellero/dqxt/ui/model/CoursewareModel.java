/*
 * Read-only holder for one courseware list item. It has no setters, so callers can only read the
 * title, type, progress, the two image fields, tchname and the three counters.
 */
package com.wellero.dqxt.ui.model;

/**
 * 课件列表的一项
 */
public class CoursewareModel {
    /**
     * An Integer, so the id can be null, unlike the int fields, which default to 0.
     */
    private Integer cwid;
    private String title;
    /** 课件类型，见 com.wellero.CoursewareTypeEnum */
    private int cwtype;
    /** 学习进度（百分比） */
    private float scale;
    private String imgurl;
    private String compressimg;
    private String tchname;
    private int clicknum;
    private int cmmtnum;
    private int cltnum;

    public Integer getCwid() {
        return cwid;
    }

    public String getTitle() {
        return title;
    }

    public int getCwtype() {
        return cwtype;
    }

    public float getScale() {
        return scale;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getCompressimg() {
        return compressimg;
    }

    public String getTchname() {
        return tchname;
    }

    public int getClicknum() {
        return clicknum;
    }

    public int getCmmtnum() {
        return cmmtnum;
    }

    public int getCltnum() {
        return cltnum;
    }
}
