/*
 * Holds one recommended plan with its ids, title, intro and image address.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 推荐U计划，isjoin 为 1 表示已加入
 */
public class RecommendBean {
    private int puid;
    private int reId;
    /**
     * A boxed Integer, so isjoin may be null. Compare it to 1 with equals rather than unboxing it.
     */
    private Integer isjoin;
    private String title;
    private String introl;
    private String imgurl;

    public int getPuid() {
        return puid;
    }

    public int getReId() {
        return reId;
    }

    public Integer getIsjoin() {
        return isjoin;
    }

    public String getTitle() {
        return title;
    }

    public String getIntrol() {
        return introl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
