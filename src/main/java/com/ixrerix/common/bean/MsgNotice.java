/*
 * Has the same message fields as MsgInfo except isRead, but messageId and senderId are int here
 * rather than long.
 */
package com.ixrerix.common.bean;

public class MsgNotice {
    public int messageId;
    public String messageType;
    public String uuid;
    public int senderId;
    public String title;
    public String content;
    public String operTime;
}
