/*
 * Course detail nested three levels deep: the course, its chapter list, and for each chapter a
 * list of files keyed by quality type. Course-level ids and counts are boxed where they may be
 * absent. Lists may be null, so check them before iterating.
 */
package com.wellero.dqxt.entity.model;

import java.util.List;

/**
 * 课程详情，iscollect: 1 已收藏，2 未收藏
 */
public class VideoDetailModel {
    private List<VodInfoBean> vodInfo;
    private Integer cwid;
    private String businessname;
    private String contentname;
    /**
     * Primitive, so a missing value reads 0. That matches neither 1 (saved) nor 2 (not saved), so
     * handle it as a third case.
     */
    private int iscollect;
    private String intro;
    private String tchintro;
    private String name;
    private String primaryimg;

    public List<VodInfoBean> getVodInfo() {
        return vodInfo;
    }

    public Integer getCwid() {
        return cwid;
    }

    public String getBusinessname() {
        return businessname;
    }

    public String getContentname() {
        return contentname;
    }

    public int getIscollect() {
        return iscollect;
    }

    public String getIntro() {
        return intro;
    }

    public String getTchintro() {
        return tchintro;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryimg() {
        return primaryimg;
    }

    /**
     * 章节，playTime 为上次播放到的位置
     */
    public static class VodInfoBean {
        private String name;
        private Integer duration;
        private Integer vvid;
        /**
         * Boxed, so it is null when the source gives no position. Guard it before unboxing it into
         * a seek offset.
         */
        private Integer playTime;
        private List<VodFilesBean> vodFiles;

        public String getName() {
            return name;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getVvid() {
            return vvid;
        }

        public Integer getPlayTime() {
            return playTime;
        }

        public List<VodFilesBean> getVodFiles() {
            return vodFiles;
        }
    }

    /**
     * 视频文件，type: 1 原画, 2 标清, 3 高清, 4 超清
     */
    public static class VodFilesBean {
        /**
         * Primitive, so a missing value reads 0. That falls outside the 1 to 4 quality codes, so a
         * lookup by type finds no match.
         */
        private int type;
        private String playurl;

        public int getType() {
            return type;
        }

        public String getPlayurl() {
            return playurl;
        }
    }
}
