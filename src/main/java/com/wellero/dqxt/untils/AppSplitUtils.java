/*
 * Holds one process-wide set of feature switches, reached through a lazily created singleton. The
 * switches cover the home-page sections, the my UPlan entry and the expert entry. Each field is
 * set only by its initializer in this class. So every boolean getter returns true and
 * getExpertStatus returns ALL.
 */
package com.wellero.dqxt.untils;

/**
 * 功能开关：同一套代码按发布版本打开或关闭的功能（首页各栏目、我的U计划、专家入口）
 */
public class AppSplitUtils {

    private static AppSplitUtils instance;

    /**
     * 专家入口：仅专家、全部、无
     */
    public enum ExpertType {
        EXPERT, ALL, NONE
    }

    private boolean bannerStatus = true;
    private boolean recommandUPlanStatus = true;
    private boolean caseStatus = true;
    private boolean activityStatus = true;
    private boolean newsStatus = true;
    private boolean policyStatus = true;
    private boolean myUPlanStatus = true;
    private ExpertType expertStatus = ExpertType.ALL;

    private AppSplitUtils() {
    }

    /**
     * Synchronized so that two threads asking at the same first moment cannot each create an
     * instance.
     */
    public static synchronized AppSplitUtils getInstance() {
        if (instance == null) {
            instance = new AppSplitUtils();
        }
        return instance;
    }

    public boolean getBannerStatus() {
        return bannerStatus;
    }

    public boolean getRecommandUPlanStatus() {
        return recommandUPlanStatus;
    }

    public boolean getCaseStatus() {
        return caseStatus;
    }

    public boolean getActivityStatus() {
        return activityStatus;
    }

    public boolean getNewsStatus() {
        return newsStatus;
    }

    public boolean getPolicyStatus() {
        return policyStatus;
    }

    public boolean getMyUPlanStatus() {
        return myUPlanStatus;
    }

    public ExpertType getExpertStatus() {
        return expertStatus;
    }
}
