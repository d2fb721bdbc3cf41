/*
 * Four constants; switch and ordinal() follow declaration order, so reordering them changes the
 * ordinals.
 */
package com.ixrerix.common.bean;

public enum EventBRefreshLogin {
    QUIT,
    LOGIN,
    EXPIRED,
    REFRESH
}
