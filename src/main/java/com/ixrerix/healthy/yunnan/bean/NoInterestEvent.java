/*
 * Event carrying only the list position marked as not interesting.
 */
package com.ixrerix.healthy.yunnan.bean;

/**
 * 不感兴趣
 */
public class NoInterestEvent {
    public int pos;//对应position

    public NoInterestEvent(int pos) {
        this.pos = pos;
    }
}
