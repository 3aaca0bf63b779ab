package com.wellero.dqxt.entity.bean;

/**
 * 订单：status 1 已支付，2 待支付
 */
public class OrderBean {

    /**
     * orderno has no getter, so only the title, money, status and time can be read.
     */
    private String orderno;
    private String title;
    /**
     * A double, so exact cents depend on how the caller formats it.
     */
    private double money;
    private int status;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}
