/*
 * Wraps the list of cases shown on the home page; getCaselist returns the field as held, which may
 * be null.
 */
package com.wellero.dqxt.entity.bean;

import java.util.ArrayList;

/**
 * 首页案例（热点专题）
 */
public class CaseBeanList {
    private ArrayList<CaseBean> caselist;

    public ArrayList<CaseBean> getCaselist() {
        return caselist;
    }
}
