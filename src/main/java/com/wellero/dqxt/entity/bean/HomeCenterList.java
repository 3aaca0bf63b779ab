/*
 * Holds two module lists for the menu center, the chosen ones and all of them, both of
 * HomeModuleBean and returned as held.
 */
package com.wellero.dqxt.entity.bean;

import java.util.List;

/**
 * 菜单中心：已选模块和全部模块
 */
public class HomeCenterList {
    private List<HomeModuleBean> moduleList;
    private List<HomeModuleBean> allModuleList;

    public List<HomeModuleBean> getModuleList() {
        return moduleList;
    }

    public List<HomeModuleBean> getAllModuleList() {
        return allModuleList;
    }
}
