/*
 * Data for the logged-in user. username and usersex can be changed through setters, while userid,
 * role, unitname and collegeallname are read-only.
 */
package com.wellero.dqxt.ui.model;

/**
 * 登录用户
 */
public class UserModel {
    /**
     * An Integer, so a missing id reads as null, whereas role is an int that defaults to 0.
     */
    private Integer userid;
    private int role;
    private String unitname;
    private String collegeallname;
    private String username;
    private String usersex;

    public Integer getUserid() {
        return userid;
    }

    public int getRole() {
        return role;
    }

    public String getUnitname() {
        return unitname;
    }

    public String getCollegeallname() {
        return collegeallname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }
}
