/*
 * Holds one followed expert; only the unfollow flag can change after creation.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 我关注的专家；isUnAttention 为 true 表示已取消关注
 */
public class ExpertAttentionBean {

    private int id;
    private String name;
    private String headImg;
    private String field;
    /**
     * Starts false. setIsUnAttention only flips this field on this object, and isUnAttention reads
     * it back.
     */
    private boolean isUnAttention;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getField() {
        return field;
    }

    public boolean isUnAttention() {
        return isUnAttention;
    }

    public void setIsUnAttention(boolean isUnAttention) {
        this.isUnAttention = isUnAttention;
    }
}
