/*
 * Holds the chosen modules together with a used value; used is a boxed Integer and may be null.
 */
package com.wellero.dqxt.entity.bean;

import java.util.List;

/**
 * 首页菜单：已选模块
 */
public class HomeModuleBeanList {
    private List<HomeModuleBean> moduleList;
    private Integer used;

    public List<HomeModuleBean> getModuleList() {
        return moduleList;
    }

    public Integer getUsed() {
        return used;
    }
}
