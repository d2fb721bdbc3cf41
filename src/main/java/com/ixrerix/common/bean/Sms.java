/*
 * Pairs a key string with a mobile number string.
 */
package com.ixrerix.common.bean;

public class Sms {
    public String key;
    public String mobile;
}
