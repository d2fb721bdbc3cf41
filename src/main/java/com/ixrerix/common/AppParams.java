/*
 * Holds string constants whose values match their own field names, apart from deviceType, which
 * holds "android"; the fields are public and not final, so any code can reassign them.
 */
package com.ixrerix.common;

public class AppParams {
    public static String userId = "userId";
    public static String account = "account";
    public static String nickName = "nickName";
    public static String realName = "realName";
    public static String mobile = "mobile";
    public static String gender = "gender";
    public static String headPortrait = "headPortrait";
    public static String token = "token";
    public static String residentId = "residentId";
    public static String isLogin = "isLogin";
    public static String isFirstLoad = "isFirstLoad";
    public static String deviceType = "android";
}
