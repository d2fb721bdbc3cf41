/*
 * One message with long ids, a uuid, title, content, time and a read flag that defaults to false.
 */
package com.ixrerix.common.bean;

public class MsgInfo {
    public long messageId;
    public String messageType;
    public String uuid;
    public long senderId;
    public String title;
    public String content;
    public String operTime;
    public boolean isRead;

}
