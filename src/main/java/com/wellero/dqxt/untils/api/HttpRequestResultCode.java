/*
 * Defines the result codes and messages passed to HttpRequestResult callbacks. The four String
 * constants are user-facing failure messages, and ApiUser's literal "check network" and "retry
 * later" strings equal DQXT_NOTNETWORK and DQXT_SERVER_ERROR. The int constants come in
 * success/fail pairs for each request, loosely grouped by hundreds per feature area, for example
 * 9xx for exams and 8xx for training. Because the callback takes Object varargs, these ints reach
 * the receiver boxed as Integer in the first position.
 */
package com.wellero.dqxt.untils.api;

/**
 * Every int value here is distinct, so one code names exactly one request and outcome. The fail
 * code is usually the success code plus one, for example 901 and 902, but not always: USER_GETINFO
 * uses 1107 for success and 1106 for failure, and EXAM_NOTIFYUSERLEAVE uses 1220 and 1219. Codes
 * therefore cannot be derived from each other by arithmetic. A new pair needs values not already
 * used, such as a gap like 1003, checked against the whole list rather than only its section.
 */
public class HttpRequestResultCode {

    /**服务器未知错误*/
    public static final String DQXT_UNKNOWN_ERROR = "未知错误";
    /**服务器请求异常*/
    public static final String DQXT_SERVER_ERROR = "请稍后重试";
    /**没有网络*/
    public static final String DQXT_NOTNETWORK = "请检查网络";
    /**请求无数据*/
    public static final String DQXT_SERVER_NODATA = "暂无数据";

    /**mobileUser用户登录成功*/
    public static final int MOBILEUSER_LOGIN_SUCCESS = 101;
    /**mobileUser用户登录失败*/
    public static final int MOBILEUSER_LOGIN_FAIL = 102;
    /**mobileUser获取用户信息 成功*/
    public static final int MOBILEUSER_GETINFO_SUCCESS = 103;
    /**mobileUser获取用户信息 失败*/
    public static final int MOBILEUSER_GETINFO_FAIL = 104;
    /**mobileUser更改用户密码 成功*/
    public static final int MOBILEUSER_AMENDPASSWORD_SUCCESS = 105;
    /**mobileUser更改用户密码 失败*/
    public static final int MOBILEUSER_AMENDPASSWORD_FAIL = 106;
    /**mobileUser更改用户头像 成功*/
    public static final int MOBILEUSER_AMENDUSERHEADERIMG_SUCCESS = 107;
    /**mobileUser更改用户头像 失败*/
    public static final int MOBILEUSER_AMENDUSERHEADERIMG_FAIL = 108;
    /**mobileCourseware获取课程列表 成功*/
    public static final int MOBILECW_GETCOURSEWARE_SUCCESS = 205;
    /**mobileCourseware获取课程列表 失败*/
    public static final int MOBILECW_GETCOURSEWARE_FAIL = 206;
    /**mobileCourseware获取课程信息 成功*/
    public static final int MOBILECW_GETCOURSEWARE_COLLECT_SUCCESS = 207;
    /**mobileCourseware获取课程信息 失败*/
    public static final int MOBILECW_GETCOURSEWARE_COLLECT_FAIL = 208;
    /**mobileCourseware获取课程播放记录 成功*/
    public static final int MOBILECW_GETCOURSEWARE_RECORD_SUCCESS = 209;
    /**mobileCourseware获取课程播放记录 失败*/
    public static final int MOBILECW_GETCOURSEWARE_RECORD_FAIL = 210;
    /**mobileCourseware获取课程目录 成功*/
    public static final int MOBILECW_GETCWCAT_SUCCESS = 211;
    /**mobileCourseware获取课程目录 失败*/
    public static final int MOBILECW_GETCWCAT_FAIL = 212;
    /**mobileCourseware获取标签课程 成功*/
    public static final int MOBILECW_GETTAGCW_SUCCESS = 213;
    /**mobileCourseware获取标签课程 失败*/
    public static final int MOBILECW_GETTAGCW_FAIL = 214;
    /**mobileCourseware收藏课程 成功*/
    public static final int MOBILECW_COLLECTCOURSEWARE_SUCCESS = 215;
    /**mobileCourseware收藏课程 失败*/
    public static final int MOBILECW_COLLECTCOURSEWARE_FAIL = 216;

    /*=========文档=========*/
    /**获取文档 成功*/
    public static final int DOCLIBARARY_GETDECUMENT_SUCCESS = 301;
    /**获取文档 失败*/
    public static final int DOCLIBARARY_GETDECUMENT_FAIL = 302;
    /**获取文档类型 成功*/
    public static final int DOCLIBARARY_GETDECUMENTCAT_SUCCESS = 303;
    /**获取文档类型 失败*/
    public static final int DOCLIBARARY_GETDECUMENTCAT_FAIL = 304;

    /*=========企业计划 活动=========*/
    /**获取计划列表 成功*/
    public static final int PLANACT_GETPLAN_SUCCESS = 401;
    /**获取计划列表 失败*/
    public static final int PLANACT_GETPLAN_FAIL = 402;
    /**获取计划详情 成功*/
    public static final int PLANACT_GETPLANDETAIL_SUCCESS = 403;
    /**获取计划详情 失败*/
    public static final int PLANACT_GETPLANDETAIL_FAIL = 404;
    /**获取计划任务详情 成功*/
    public static final int PLANACT_GETPLANTASKDETAIL_SUCCESS = 405;
    /**获取计划任务详情 失败*/
    public static final int PLANACT_GETPLANTASKDETAIL_FAIL = 406;

    /*========同步课堂======*/
    /**获取房间列表成功*/
    public static final int GSROOM_GETROOMLIST_SUCCESS = 701;
    /**获取房间列表失败*/
    public static final int GSROOM_GETROOMLIST_FAIL = 702;

    /*========通知信息======*/
    /**获取通知信息成功*/
    public static final int MESSAGE_GETMSGLIST_SUCCESS = 501;
    /**获取通知信息失败*/
    public static final int MESSAGE_GETMSGLIST_FAIL = 502;

    /**获取团队列表*/
    public static final int TRAINGROUP_GETGROUP_SUCCESS = 1001;
    /**获取团队列表*/
    public static final int TRAINGROUP_GETGROUP_FAIL = 1002;

    /**获取我的培训成功*/
    public static final int STUDENT_GETMYTRAIIN_SUCCESS = 801;
    /**获取我的培训失败*/
    public static final int STUDENT_GETMYTRAIIN_FAIL = 802;

    /**获取所有培训成功*/
    public static final int STUDENT_GETALLTRAIIN_SUCCESS = 803;
    /**获取所有培训失败*/
    public static final int STUDENT_GETALLTRAIIN_FAIL = 804;

    /**获取培训详情成功*/
    public static final int STUDENT_GETTRAIINDETAIL_SUCCESS = 805;
    /**获取培训详情失败*/
    public static final int STUDENT_GETTRAIINDETAIL_FAIL = 806;

    /**提交成绩成功*/
    public static final int STUDENT_SUBSCORE_SUCCESS = 807;
    /**提交成绩失败*/
    public static final int STUDENT_SUBSCORE_FAIL = 808;

    /**确认培训成功*/
    public static final int STUDENT_TRAINCONFIRM_SUCCESS = 809;
    /**确认培训失败*/
    public static final int STUDENT_TRAINCONFIRM_FAIL = 810;

    /**提交总结成功*/
    public static final int STUDENT_TRAINSUBSUMMARY_SUCCESS = 811;
    /**提交总结失败*/
    public static final int STUDENT_TRAINSUBSUMMARY_FAIL = 812;

    /**获取培训总结成功*/
    public static final int STUDENT_TRAINGETSUMMARY_SUCCESS = 813;
    /**获取培训总结失败*/
    public static final int STUDENT_TRAINGETSUMMARY_FAIL = 814;

    /**获取培训学员列表成功*/
    public static final int STUDENT_TRAINGETMEMBERLIST_SUCCESS = 815;
    /**获取培训学员列表失败*/
    public static final int STUDENT_TRAINGETMEMBERLIST_FAIL = 816;

    /**搜索培训学员列表成功*/
    public static final int STUDENT_TRAINSEARCHMEMBERLIST_SUCCESS = 817;
    /**搜索培训学员列表失败*/
    public static final int STUDENT_TRAINSEARCHMEMBERLIST_FAIL = 818;

    /**获取成绩成功*/
    public static final int STUDENT_GETGRADE_SUCCESS = 819;
    /**获取成绩失败*/
    public static final int STUDENT_GETGRADE_FAIL = 820;

    /**获取考场列表成功*/
    public static final int EXAM_GETOKLIST_SUCCESS = 901;
    /**获取考场列表失败*/
    public static final int EXAM_GETOKLIST_FAIL = 902;

    /**获取考场历史成功*/
    public static final int EXAM_GETWAITLIST_SUCCESS = 903;
    /**获取考场历史失败*/
    public static final int EXAM_GETWAITLIST_FAIL = 904;

    /**开始考试成功*/
    public static final int EXAM_BEGINEXAM_SUCCESS = 905;
    /**开始考试失败*/
    public static final int EXAM_BEGINEXAM_FAIL = 906;

    /**获取考试习题成功*/
    public static final int EXAM_EXAMTHEME_SUCCESS = 907;
    /**获取考试习题失败*/
    public static final int EXAM_EXAMTHEME_FAIL = 908;

    /**提交考试成绩成功*/
    public static final int EXAM_SUBEXAM_SUCCESS = 909;
    /**提交考试成绩失败*/
    public static final int EXAM_SUBEXAM_FAIL = 910;

    /**获取考试类型成功*/
    public static final int EXAM_GETTYPE_SUCCESS = 911;
    /**获取考试类型失败*/
    public static final int EXAM_GETTYPE_FAIL = 912;

    /**继续考试成功*/
    public static final int EXAM_KEEPUPEXAM_SUCCESS = 913;
    /**继续考试失败*/
    public static final int EXAM_KEEPUPEXAM_FAIL = 914;

    /**通知用户离开考场成功*/
    public static final int EXAM_NOTIFYUSERLEAVE_SUCCESS = 1220;
    /**通知用户离开考场失败*/
    public static final int EXAM_NOTIFYUSERLEAVE_FAIL = 1219;

    /**重置密码成功*/
    public static final int USER_RESETPASSWORD_SUCCESS = 1004;
    /**重置密码失败*/
    public static final int USER_RESETPASSWORD_FAIL = 1005;

    /**获取用户Info成功*/
    public static final int USER_GETINFO_SUCCESS = 1107;
    /**获取用户info失败*/
    public static final int USER_GETINFO_FAIL = 1106;

    /**签到成功*/
    public static final int USER_SIGN_SUCCESS = 605;
    /**签到失败*/
    public static final int USER_SIGN_FAIL = 606;

    /**搜索用户成功*/
    public static final int USER_SEARCHUSER_SUCCESS = 603;
    /**搜索用户失败*/
    public static final int USER_SEARCHUSER_FAIL = 604;

    /**获取RSA公钥成功*/
    public static final int MOBILEUSER_GETRSAPUBLICKEY_SUCCESS = 1117;
    /**获取RSA公钥失败*/
    public static final int MOBILEUSER_GETRSAPUBLICKEY_FAIL = 1118;

    /**用户更新信息通知 成功*/
    public static final int USER_UPDATAINFO_SUCCESS = 601;
    /**用户更新信息通知 失败*/
    public static final int USER_UPDATAINFO_FAIL = 602;
}
