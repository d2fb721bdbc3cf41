/*
 * Checks that unfollowing from the follow list updates both the screen and the stub server's data.
 * The test logs user 1 in by putting token-1 into server.sessions and Config, and seeds one
 * attention row from user 1 to author 102. It then opens FollowActivity, taps the follow toggle on
 * the single row and confirms through the dialog's OK button. Finally it checks the adapter, the
 * attentions array and author 102's fans count on the server.
 */
package com.ixrerix.healthy.yunnan.ui.my.follow;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.Views;
import com.ixrerix.healthy.yunnan.ui.my.follow.adapter.FollowAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FollowActivityTest extends ServerTestCase {

    @Test
    public void unfollowRemovesTheRowAndLowersTheFansCount() {
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        JSONObject attention = new JSONObject();
        attention.put("userId", 1);
        attention.put("authorId", "102");
        server.db.getJSONArray("attentions").add(attention);

        ActivityController<FollowActivity> controller = Robolectric.buildActivity(FollowActivity.class).setup();
        // 100 ms of simulated time lets the list request answer before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        FollowActivity activity = controller.get();
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_my_follow_isfollow).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // clickText must find and click a view with that text in the dialog's window; it returns
        // false if none is found.
        assertTrue(Views.clickText(confirm.getWindow().getDecorView(), "确定"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(((FollowAdapter) activity.mRecyclerView.getAdapter()).getData().isEmpty());
        assertTrue(server.db.getJSONArray("attentions").isEmpty());
        assertEquals(44, StubServer.find(server.db.getJSONArray("authors"), "id", 102).getLongValue("fansCount"));
        // Destroys the activity so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
