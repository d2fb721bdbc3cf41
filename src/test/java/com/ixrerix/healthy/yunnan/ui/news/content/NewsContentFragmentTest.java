/*
 * Tests the news channel fragment: each channel's list, liking, following, marking not interested,
 * and the follow channel without login. open() hosts one NewsContentFragment per requested
 * NewsType, side by side in a plain FragmentActivity, and passes the channel's value and name as
 * arguments. settle() runs the main looper so server answers arrive and rows are laid out. Rows
 * are reached through view holders, so only laid-out positions can be clicked. Hosts are destroyed
 * after each test and sticky events are cleared before each, so neither fragments nor bus state
 * carry over.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.ixrerix.healthy.yunnan.enums.NewsType;
import com.ixrerix.healthy.yunnan.ui.login.LoginActivity;
import com.ixrerix.healthy.yunnan.view.JZVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsContentFragmentTest extends ServerTestCase {

    private final List<ActivityController<FragmentActivity>> hosts = new ArrayList<>();

    @Before
    public void clearStickyEvents() {
        // New subscribers then start with no sticky events left by earlier tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void closeHosts() {
        for (ActivityController<FragmentActivity> host : hosts) {
            host.pause().stop().destroy();
        }
    }

    private void logIn() {
        // Registers token-1 for user 1 on the stub server and sets the same token and login flag
        // in Config.
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
    }

    /** The channels side by side in one activity, as the launcher hosts them. */
    private NewsContentFragment[] open(NewsType... channels) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        hosts.add(host);
        LinearLayout root = new LinearLayout(host.get());
        host.get().setContentView(root);
        NewsContentFragment[] fragments = new NewsContentFragment[channels.length];
        for (int i = 0; i < channels.length; i++) {
            // Width 0 with weight 1 splits the width evenly between channels. The fixed 1500 px
            // height gives each list room to lay out rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 1500, 1);
            View container = new LinearLayout(host.get());
            // Each container needs its own id, so that the transaction adds its fragment to that
            // container.
            container.setId(View.generateViewId());
            root.addView(container, params);
            Bundle args = new Bundle();
            args.putInt(NewsContentFragment.ARG_ID, channels[i].toValue());
            args.putString(NewsContentFragment.ARG_NAME, channels[i].name());
            fragments[i] = new NewsContentFragment();
            fragments[i].setArguments(args);
            // commitNow attaches the fragment before the loop goes on, so its view exists when
            // settle() runs.
            host.get().getSupportFragmentManager().beginTransaction().add(container.getId(), fragments[i]).commitNow();
        }
        settle();
        return fragments;
    }

    /** Delivers the answers and lays the lists out. */
    private static void settle() {
        // Idles three times, so work posted during one pass, such as a list update after an
        // answer, still gets its turn.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<String> titles(NewsContentFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (MultipleItem item : ((ItemAdapter) fragment.mRecyclerview.getAdapter()).getData()) {
            // Titles come from the adapter's data, not from the drawn rows, so rows off screen are
            // counted too.
            titles.add(item.getContent().title);
        }
        return titles;
    }

    private static View row(NewsContentFragment fragment, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the next call would then throw.
        RecyclerView.ViewHolder holder = fragment.mRecyclerview.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    private JSONObject news(long id) {
        // Reads the server's current record by id, so likes and other counts can be checked after
        // a change.
        return StubServer.find(server.db.getJSONArray("news"), "id", id);
    }

    @Test
    public void eachChannelListsWhatTheServerHoldsForIt() {
        logIn();
        JSONObject attention = new JSONObject();
        attention.put("userId", 1);
        attention.put("authorId", "102");
        server.db.getJSONArray("attentions").add(attention);

        // After user 1 follows author 102, the follow channel lists three articles, recommend
        // lists nine and video lists three, each in the order asserted below.
        NewsContentFragment[] channels = open(NewsType.FOLLOW, NewsType.RECOMMEND, NewsType.VIDEO);

        assertEquals(asList("高血压患者的饮食建议", "儿童疫苗接种时间表", "健康早餐怎么吃"), titles(channels[0]));
        assertEquals(asList("办公室颈椎操", "春季如何预防感冒", "高血压患者的饮食建议", "糖尿病日常血糖监测要点",
                "每天走一万步真的有必要吗", "儿童疫苗接种时间表", "冬季老人如何防跌倒", "五分钟学会正确洗手", "健康早餐怎么吃"),
                titles(channels[1]));
        assertEquals(asList("办公室颈椎操", "五分钟学会正确洗手", "健康早餐怎么吃"), titles(channels[2]));
        // Each video row plays its own clip.
        assertTrue(((JZVideoPlayerStandard) row(channels[2], 1, R.id.videoplayer)).jzDataSource
                .containsTheUrl("http://127.0.0.1:8080/video/9.mp4"));
    }

    @Test
    public void likeAndUnlikeChangeTheCount() {
        logIn();
        NewsContentFragment video = open(NewsType.VIDEO)[0];
        TextView count = (TextView) row(video, 0, R.id.tv_home_news_dianzan_count);
        // Video row 0 is news 8 and starts at 21 likes. The first tap raises both the screen and
        // the server to 22, and the second brings both back to 21, so the button toggles.
        assertEquals("21", count.getText().toString());

        row(video, 0, R.id.rl_home_news_dianzan).performClick();
        settle();
        assertEquals("22", ((TextView) row(video, 0, R.id.tv_home_news_dianzan_count)).getText().toString());
        assertEquals(22, news(8).getLongValue("likeAmount"));

        row(video, 0, R.id.rl_home_news_dianzan).performClick();
        settle();
        assertEquals("21", ((TextView) row(video, 0, R.id.tv_home_news_dianzan_count)).getText().toString());
        assertEquals(21, news(8).getLongValue("likeAmount"));
    }

    @Test
    public void followingAnAuthorChangesTheFollowChannel() {
        logIn();
        NewsContentFragment[] channels = open(NewsType.FOLLOW, NewsType.VIDEO);
        // Before any follow, the follow channel has no rows and shows its tip view.
        assertTrue(titles(channels[0]).isEmpty());
        assertEquals(View.VISIBLE, channels[0].mTipView.getVisibility());

        // Following from the video channel must also change the other fragment: the follow channel
        // then lists three articles and hides its tip.
        row(channels[1], 0, R.id.tv_news_follow).performClick();
        settle();

        assertEquals("已关注", ((TextView) row(channels[1], 0, R.id.tv_news_follow)).getText().toString());
        assertEquals(asList("办公室颈椎操", "每天走一万步真的有必要吗", "冬季老人如何防跌倒"), titles(channels[0]));
        assertEquals(View.GONE, channels[0].mTipView.getVisibility());
    }

    /** Marks the recommend row at this position "not interested" with the second reason. */
    private static void markNotInterested(NewsContentFragment recommend, int position) {
        // The delete icon opens the reason popup. Nothing lays the popup's content out here, so it
        // is measured and laid out by hand at 800 px wide. Otherwise the reason list would have no
        // view holders to click.
        row(recommend, position, R.id.iv_news_item_delete).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 800, content.getMeasuredHeight());
        RecyclerView reasons = content.findViewById(R.id.rv_reason);
        // Adapter position 1 is the second reason, which the server stores as reason "2".
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        content.findViewById(R.id.tv_popup_commit).performClick();
        settle();
    }

    @Test
    public void notInterestedRowsLeaveRecommendAndStayGoneAfterLoadMore() {
        logIn();
        int pageSize = Config.pageSize;
        // A page of four makes load-more needed. The old size is restored in finally, because
        // Config.pageSize is static and shared by every test.
        Config.pageSize = 4;
        try {
            NewsContentFragment recommend = open(NewsType.RECOMMEND)[0];
            assertEquals(asList("办公室颈椎操", "春季如何预防感冒", "高血压患者的饮食建议", "糖尿病日常血糖监测要点"),
                    titles(recommend));

            markNotInterested(recommend, 0);
            assertEquals(asList("春季如何预防感冒", "高血压患者的饮食建议", "糖尿病日常血糖监测要点"), titles(recommend));
            // The first taste row records this choice as noInterest with reason 2.
            JSONObject taste = server.db.getJSONArray("tastes").getJSONObject(0);
            assertEquals("noInterest", taste.getString("tasteType"));
            assertEquals("2", taste.getString("reason"));
            // Marking the new first row as well leaves two articles excluded before load-more.
            markNotInterested(recommend, 0);

            // The next page brings in 健康早餐怎么吃, and neither excluded title shows up in the list
            // again.
            recommend.mRefreshLayout.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            List<String> titles = titles(recommend);
            assertTrue(titles.contains("健康早餐怎么吃"));
            assertFalse(titles.contains("办公室颈椎操"));
            assertFalse(titles.contains("春季如何预防感冒"));
        } finally {
            Config.pageSize = pageSize;
        }
    }

    @Test
    public void followChannelWithoutLoginAsksForLoginAndOpensIt() {
        NewsContentFragment follow = open(NewsType.FOLLOW)[0];
        // Without login, the follow channel shows a login prompt and lists nothing.
        View login = follow.getView().findViewById(R.id.tv_state_login);
        assertTrue(login.isShown());
        assertTrue(titles(follow).isEmpty());

        login.performClick();
        settle();
        // The started activity is read from the application's shadow, not from a host activity's
        // shadow.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
