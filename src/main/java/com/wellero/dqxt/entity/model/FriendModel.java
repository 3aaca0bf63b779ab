/*
 * Person found by a name search: account name, unit name, mobile, email and avatar path. All five
 * are Strings with no setters, so an absent field reads null.
 */
package com.wellero.dqxt.entity.model;

/**
 * 按姓名搜索到的人员
 */
public class FriendModel {
    private String username;
    private String useruntname;
    private String usermobile;
    private String useremail;
    private String headimgpath;

    public String getUsername() {
        return username;
    }

    public String getUseruntname() {
        return useruntname;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public String getUseremail() {
        return useremail;
    }

    public String getHeadimgpath() {
        return headimgpath;
    }
}
