/*
 * A callback for a follow-list row action that takes the row position and the item id.
 */
package com.ixrerix.healthy.yunnan.ui.my.follow.listener;

public interface FollowOnClickListener {
    void onClickListener(int position, String id);
}
