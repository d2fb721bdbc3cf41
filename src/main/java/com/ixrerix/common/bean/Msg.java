/*
 * Conversation summary with an unread count, the last message text and time, and sender details
 * keyed by a long senderId.
 */
package com.ixrerix.common.bean;

public class Msg {

    public int unreadCount;
    public String lastMessageTime;
    public String senderName;
    public String senderPortrait;
    public String lastTitle;
    public String lastMessage;
    public long senderId;

}
