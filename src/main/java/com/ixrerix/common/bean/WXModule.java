/*
 * Token fields keep their snake_case names, so name-based mapping must match those keys exactly;
 * expires_in is an int.
 */
package com.ixrerix.common.bean;

public class WXModule {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
