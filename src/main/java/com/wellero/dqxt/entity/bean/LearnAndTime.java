/*
 * Holds class hours and credit as strings, so any parsing to numbers is left to the caller.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 学时和学分
 */
public class LearnAndTime {

    private String classhour;
    private String credit;

    public String getClasshour() {
        return classhour;
    }

    public String getCredit() {
        return credit;
    }
}
