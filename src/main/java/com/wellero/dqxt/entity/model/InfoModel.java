/*
 * Profile data split into three nested beans: user details, learning stats and IM info. The outer
 * getters return the bean objects held here, so changes made through UserinfoBean's setters also
 * change this object. A section missing from the source stays null, so check each getter's result
 * before use.
 */
package com.wellero.dqxt.entity.model;

/**
 * 用户资料 {userinfo, learninfo, iminfo}
 */
public class InfoModel {
    private UserinfoBean userinfo;
    private LearninfoBean learninfo;
    private IminfoBean iminfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public LearninfoBean getLearninfo() {
        return learninfo;
    }

    public IminfoBean getIminfo() {
        return iminfo;
    }

    /**
     * Editable user section. Username, email, mobile and sex have setters, while fname and
     * deptname can only be read.
     */
    public static class UserinfoBean {
        private String fname;
        private String usrname;
        private String email;
        private String mobile;
        private String sex;
        private String deptname;

        public String getFname() {
            return fname;
        }

        public String getUsrname() {
            return usrname;
        }

        public void setUsrname(String usrname) {
            this.usrname = usrname;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDeptname() {
            return deptname;
        }
    }

    /**
     * Learning stats kept as Strings, including the exam count and points. Parse them before doing
     * arithmetic or comparing them as numbers.
     */
    public static class LearninfoBean {
        private String examnum;
        private String point;
        private String addtime;

        public String getExamnum() {
            return examnum;
        }

        public String getPoint() {
            return point;
        }

        public String getAddtime() {
            return addtime;
        }
    }

    /**
     * Holds one IM String. The whole bean is null when iminfo is absent.
     */
    public static class IminfoBean {
        private String im;

        public String getIm() {
            return im;
        }
    }
}
