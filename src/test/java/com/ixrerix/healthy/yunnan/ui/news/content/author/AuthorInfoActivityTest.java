/*
 * Tests the author page: header fields, paged articles, opening a video, follow-state events and
 * following. open() starts AuthorInfoActivity with an authorId extra and keeps its controller,
 * which @After destroys, so every test must call open. @Before saves Config.pageSize and clears
 * sticky events; @After restores the page size, which one test lowers to force paging. settle()
 * runs the main looper in three 50 ms steps, so answers arrive and rows are laid out.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.author;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ui.my.follow.FollowActivity;
import com.ixrerix.healthy.yunnan.ui.news.widget.NewsVideoDetailActivity;
import com.ixrerix.healthy.yunnan.view.JZVideoPlayerStandard;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthorInfoActivityTest extends ServerTestCase {

    private int pageSize;
    private ActivityController<AuthorInfoActivity> controller;

    @Before
    public void keepPageSize() {
        pageSize = Config.pageSize;
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void restore() {
        Config.pageSize = pageSize;
        controller.pause().stop().destroy();
    }

    private AuthorInfoActivity open(String authorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorInfoActivity.class).putExtra("authorId", authorId);
        controller = Robolectric.buildActivity(AuthorInfoActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    private static void settle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<String> titles(AuthorInfoActivity activity) {
        List<String> titles = new ArrayList<>();
        for (MultipleItem item : ((ItemAdapter) activity.mRecyclerView.getAdapter()).getData()) {
            titles.add(item.getContent().title);
        }
        return titles;
    }

    @Test
    public void showsTheAuthorAndLoadMoreAddsTheNextPage() {
        // With a page size of 2, author 101 shows two articles first, and one load-more adds the
        // third.
        Config.pageSize = 2;
        AuthorInfoActivity activity = open("101");
        assertEquals("健康小助手", activity.tv_news_authorinfo_nickName.getText().toString());
        assertEquals("粉丝：120", activity.tv_news_authorinfo_fansCount.getText().toString());
        assertEquals("简介：分享日常健康知识", activity.tv_news_authorinfo_remark.getText().toString());
        assertEquals(asList("春季如何预防感冒", "糖尿病日常血糖监测要点"), titles(activity));

        // Load-more is called on the presenter directly instead of through a scroll gesture.
        activity.mPresenter.loadMoreData("101");
        settle();
        assertEquals(asList("春季如何预防感冒", "糖尿病日常血糖监测要点", "五分钟学会正确洗手"), titles(activity));

        // Under the author header, the video's title bar opens that video.
        ((JZVideoPlayerStandard) activity.mRecyclerView.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.videoplayer)).llBottomTitle.performClick();
        // The started intent carries the clicked video's id as infoId, which is 9 here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsVideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getLongExtra("infoId", 0));
    }

    @Test
    public void newsEventsSetTheFollowStateOnlyForThisAuthor() {
        AuthorInfoActivity activity = open("101");
        News other = new News();
        other.authorId = "102";
        other.isAttention = true;
        // A News event for another author leaves the button at its unfollowed text. The event for
        // author 101 switches the button and sets the private isAttention field, which is read by
        // reflection.
        EventBus.getDefault().post(other);
        assertEquals("关注", activity.tv_news_author_follow.getText().toString());

        News same = new News();
        same.authorId = "101";
        same.isAttention = true;
        EventBus.getDefault().post(same);
        assertEquals("已关注", activity.tv_news_author_follow.getText().toString());
        assertTrue(ReflectionHelpers.getField(activity, "isAttention"));
    }

    @Test
    public void followRaisesTheFansCountAndListsTheAuthorAmongTheFollowed() {
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        // Without articles of the author, the follow result has no row to update.
        server.db.getJSONArray("news").removeIf(news -> "103".equals(((JSONObject) news).getString("authorId")));
        AuthorInfoActivity activity = open("103");
        assertEquals("关注", activity.tv_news_author_follow.getText().toString());

        // Following author 103 flips the button and raises both the shown and the stored fans
        // count to 9.
        activity.tv_news_author_follow.performClick();
        settle();
        assertEquals("已关注", activity.tv_news_author_follow.getText().toString());
        assertEquals("粉丝：9", activity.tv_news_authorinfo_fansCount.getText().toString());
        assertEquals(9, StubServer.find(server.db.getJSONArray("authors"), "id", 103).getLongValue("fansCount"));

        // The follow list is checked by opening FollowActivity: its row must name author 103.
        ActivityController<FollowActivity> follow = Robolectric.buildActivity(FollowActivity.class).setup();
        settle();
        TextView name = follow.get().findViewById(R.id.tv_my_follow_title);
        assertEquals("运动达人", name.getText().toString());
        follow.pause().stop().destroy();
    }
}
