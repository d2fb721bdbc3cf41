/*
 * Integer codes that tag event-bus messages, grouped by app area through comments. Values run from
 * 1000 to 1014 with no repeats, so a receiver can tell events apart by value alone. A new flag
 * needs an unused value, such as 1015, to keep that true.
 */
package com.ixrerix.common.util;

public class EventBusFlag {


    //------------------------------------------- 我的模块-----------------------------------------------

    public static final int FLAG_MY_IS_UPDATE = 1000;//是否更新了


    //-------------------------------------开机广告-----------------------------------------------
    public static final int FLAG_WELCOME_AD = 1001; //开机广告



    // 随访-------------------------------------身边提醒-----------------------------------------------
    public static final int  FLAG_TEST_TIME = 1002; //测量提醒

    /**
     * 1003 and 1004 are separate codes for blood-pressure and blood-glucose records, so a receiver
     * that refreshes lists for both must match each value.
     */
    public static final int  FLAG_TEST_XY_ADD_SUCCESS = 1003;//测量血压历史添加成功刷新体征微信消息回复刷新列表

    public static final int  FLAG_TEST_XT_ADD_SUCCESS = 1004;//测量血糖历史添加成功刷新体征微信消息回复刷新列表
//  -----------------------------------------家庭中心-----------------------------------------------

    public static final int  FLAG_FAMILY_PEOPLE_CHANGE = 1005;//家庭成员更改切换

    public static final int  FLAG_FAMILY_PEOPLE_ADD_FIRST = 1006;//点击服务项目和体征测系，如果你当前是没有就诊人添加就添加
//    1007和上面1006是顺序，不要编辑

    public static final int  FLAG_FAMILY_PEOPLE_ADD = 1007;//添加就诊人刷新我的家庭中心列表已经缓存中的就诊人列表

    public static final int  FLAG_LOGIN_STATUS_FLUSH = 1008;//登录状态失效了，要求重新登录

    public static final int  FLAG_MY_EDIT_SUCCESS_FLUSH = 1009;//我的编辑成功刷新列表

    public static final int  FLAG_NEWS_COMMENT_SUCCESS = 1010;//文章评论成功
    public static final int  FLAG_NEWS_COLLECT = 1011;//文章收藏成功，取消收藏成功

    public static final int  FLAG_NEWS_NOINTEREST_HOME = 1012;//首页不感兴趣刷新的信息流
    public static final int  FLAG_NEWS_FLUSH = 1013;//发布了新闻刷新列表
    public static final int  FLAG_NEWS_NOINTEREST_NEWS = 1014;//文章感兴趣不感兴趣刷新信息流列表

}
