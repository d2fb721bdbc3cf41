/*
 * Channel entry pairing an int id with a channel name.
 */
package com.ixrerix.common.bean;

public class NewsCategory {
    public int id;
    public String channelName;
}
