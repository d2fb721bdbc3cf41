/*
 * Exercises the message centre: the conversation tab, a conversation's paged messages, deleting a
 * conversation and opening a notice. Before each test, user 1 is logged in, MessageActivity is
 * built and the looper is idled, so the conversation list is loaded when each test begins. list()
 * finds a tab's fragment by class among those the fragment manager holds. nextScreen() waits until
 * the activity has started another screen and returns that intent. Robolectric does not launch the
 * screen, so each test builds the target activity itself.
 */
package com.ixrerix.healthy.yunnan.ui.my.message;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.my.message.my.MyMsgFragment;
import com.ixrerix.healthy.yunnan.ui.my.message.my.list.MsgInfoActivity;
import com.ixrerix.healthy.yunnan.ui.my.message.notice.MyMsgNoticeFragment;
import com.ixrerix.healthy.yunnan.ui.my.message.notice.content.MyMsgNoticeContentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends ServerTestCase {

    private MessageActivity activity;

    @Before
    public void logInAndOpen() {
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idle();
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // The cast assumes the tab fragment's root view is the RecyclerView itself.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static View row(RecyclerView list, int position) {
        // Only rows that have been bound have a view holder, so the position must be laid out or
        // this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent nextScreen() throws InterruptedException {
        // Polled with Await rather than read once, because the screen may be started by work that
        // finishes after the click returns.
        Await.until("a screen to open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void loadMore(SmartRefreshLayout refreshLayout) {
        // autoLoadMore fires the load-more listener. Two simulated seconds let the request and the
        // layout's finishing step complete.
        refreshLayout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void conversationShowsItsMessagesPageByPage() throws Exception {
        RecyclerView conversations = list(MyMsgFragment.class);
        // Two conversations are seeded, and the second is the health assistant tapped below.
        assertEquals(2, conversations.getAdapter().getItemCount());
        assertEquals("健康助手", text(row(conversations, 1), R.id.tv_my_msg_title));
        row(conversations, 1).findViewById(R.id.content).performClick();

        Intent intent = nextScreen();
        assertEquals(MsgInfoActivity.class.getName(), intent.getComponent().getClassName());
        MsgInfoActivity info = Robolectric.buildActivity(MsgInfoActivity.class, intent).setup().get();
        idle();
        RecyclerView messages = info.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refreshLayout = info.findViewById(R.id.refreshLayout);
        assertEquals("健康助手", text(info.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, info.findViewById(R.id.rl_load_data).getVisibility());
        // The first page fills exactly Config.pageSize rows, and row 0 is message 16.
        assertEquals(Config.pageSize, messages.getAdapter().getItemCount());
        assertEquals("控糖提醒16", text(row(messages, 0), R.id.tv_my_msg_info_title));

        // A load-more that can't reach the server is asked for again by the next one.
        int port = server.port();
        // The server is restarted on the same port, so the client's address still reaches it.
        server.stop();
        loadMore(refreshLayout);
        // The failed load adds nothing. The load-more after the restart must ask for that page
        // again, which brings the list to all 16 messages.
        assertEquals(Config.pageSize, messages.getAdapter().getItemCount());
        server.start(port);
        loadMore(refreshLayout);
        assertEquals(16, messages.getAdapter().getItemCount());
        // Two more loads past the end add nothing and leave the layout in None rather than stuck
        // loading.
        loadMore(refreshLayout);
        loadMore(refreshLayout);
        assertEquals(16, messages.getAdapter().getItemCount());
        assertEquals(RefreshState.None, refreshLayout.getState());
    }

    @Test
    public void deleteRemovesTheConversation() {
        RecyclerView conversations = list(MyMsgFragment.class);
        // The right-hand view on row 0 is its delete action. Afterwards the server must hold no
        // message from sender 12, the deleted conversation's sender.
        row(conversations, 0).findViewById(R.id.right).performClick();
        idle();

        assertEquals(1, conversations.getAdapter().getItemCount());
        assertTrue(server.db.getJSONArray("messages").stream().noneMatch(m -> ((JSONObject) m).getLongValue("senderId") == 12));
    }

    @Test
    public void noticeOpensItsContent() throws Exception {
        ((TabLayout) activity.findViewById(R.id.tl_my_message_tab)).getTabAt(1).select();
        idle();
        RecyclerView notices = list(MyMsgNoticeFragment.class);
        assertEquals(2, notices.getAdapter().getItemCount());
        row(notices, 0).performClick();

        // The content screen is built from the intent the notice row started, and it shows that
        // notice's title and body.
        MyMsgNoticeContentActivity content = Robolectric.buildActivity(MyMsgNoticeContentActivity.class, nextScreen()).setup().get();
        assertEquals("系统升级公告", text(content.getWindow().getDecorView(), R.id.tv_my_msg_title));
        assertEquals("本周六凌晨2点至4点系统升级，期间暂停服务。", text(content.getWindow().getDecorView(), R.id.tv_my_msg_des));
    }
}
