/*
 * Three label trees (business, content, document type), each delivered as a flat list, not a
 * nested structure. Parent-child links exist only through each entry's pid, rootid and layer
 * values.
 */
package com.wellero.dqxt.entity.model;

import java.util.List;

/**
 * 标签列表：业务模块、内容模块、文档类型
 */
public class ListLableModel {
    private List<ComLableListBean> businessList;
    private List<ComLableListBean> contentList;
    private List<ComLableListBean> datumTypeList;

    public List<ComLableListBean> getBusinessList() {
        return businessList;
    }

    public List<ComLableListBean> getContentList() {
        return contentList;
    }

    public List<ComLableListBean> getDatumTypeList() {
        return datumTypeList;
    }

    /**
     * layer 0 根，1 一级，其余挂在 pid 下
     */
    public static class ComLableListBean {
        /**
         * All ids are primitive ints, so a missing pid or rootid reads 0. Keep this in mind when
         * grouping entries by parent.
         */
        private int id;
        private int pid;
        private int rootid;
        private int layer;
        private String name;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public int getRootid() {
            return rootid;
        }

        public int getLayer() {
            return layer;
        }

        public String getName() {
            return name;
        }
    }
}
