/*
 * Holds the signed-in user's ids, names, gender code and token; userId is a primitive long, so an
 * unset value reads as 0.
 */
package com.ixrerix.common.bean;

public class Login {
    public long userId;
    public String residentId;
    public String account;
    public String realName;
    public String nickName;
    public int gender;
    public String headPortrait;
    public String token;
}
