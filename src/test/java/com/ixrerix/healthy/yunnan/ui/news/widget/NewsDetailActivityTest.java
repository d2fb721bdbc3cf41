/*
 * Robolectric tests for the article and video detail screens, run against the test server from
 * ServerTestCase (server.db tables and server.sessions). Each test opens NewsDetailActivity or
 * NewsVideoDetailActivity with an infoId extra, idles so server replies are applied, then checks
 * header views, the comment adapter's data and the rows the server stored. Config.pageSize is a
 * static that several tests shrink, so keepPageSize saves it before each test and restorePageSize
 * puts it back after. Sticky EventBus events are cleared first so none from an earlier test reach
 * the new activities, and tests that act as a user call logIn beforehand.
 */
package com.ixrerix.healthy.yunnan.ui.news.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.common.bean.News;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailActivityTest extends ServerTestCase {

    /**
     * Config.pageSize as it was before the test, so restorePageSize can undo any test that changes
     * it.
     */
    private int pageSize;

    @Before
    public void keepPageSize() {
        pageSize = Config.pageSize;
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void restorePageSize() {
        Config.pageSize = pageSize;
    }

    private void logIn() {
        // The session maps token-1 to user id 1, which is the id that tasted and the saved
        // comment's commentUserId are checked against.
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
    }

    /**
     * Builds the activity with the infoId extra as a long, runs it through setup (create, start,
     * resume, visible) and idles so its first requests have been answered before the caller looks
     * at it.
     */
    private static <T extends Activity> T open(Class<T> type, long infoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("infoId", infoId);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The comments as the list shows them, top first. */
    private static List<String> comments(NewsDetailBaseActivity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        for (News.CommentListBean comment : activity.mAdapter.getData()) {
            // commentContent is held URL-encoded, so it is decoded as UTF-8 before comparing;
            // posting text that contains a percent sign depends on this round trip.
            texts.add(URLDecoder.decode(comment.commentContent, "UTF-8"));
        }
        return texts;
    }

    /**
     * Linear search of one server table for the row with this id; returns null when none matches,
     * so a caller's getLongValue on the result would then throw.
     */
    private JSONObject stored(String key, long id) {
        JSONArray rows = server.db.getJSONArray(key);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getLongValue("id") == id) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private boolean tasted(long id, String type) {
        // True only when the tastes table has a row for this resource and taste type made by user
        // 1, the user logIn signs in.
        return server.db.getJSONArray("tastes").stream().map(JSONObject.class::cast)
                .anyMatch(t -> t.getLongValue("resourceId") == id && type.equals(t.getString("tasteType")) && t.getLongValue("userId") == 1);
    }

    private static int drawnFrom(View view) {
        // Robolectric's shadow records which resource a drawable was inflated from, which lets
        // tests tell the plain icon from the clicked one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void articleShowsItsBodyAndAllItsCommentPages() throws Exception {
        // With one comment per page, the list only holds both of article 1's comments after
        // paging, and they must appear in server order without repeats.
        Config.pageSize = 1;
        NewsDetailActivity activity = open(NewsDetailActivity.class, 1);
        NewsDetailHeaderView header = activity.mHeaderView;
        assertEquals("春季如何预防感冒", header.tv_news_detail_title.getText().toString());
        assertEquals("健康小助手", header.tv_news_detail_author_title.getText().toString());
        assertTrue(shadowOf(header.mWvContent).getLastLoadDataWithBaseURL().data.contains("勤洗手，多通风，注意保暖。"));
        assertEquals(View.VISIBLE, activity.mStateView.getVisibility());
        // Robolectric's WebView never finishes loading by itself, so the test calls the client's
        // onPageFinished; the state view is expected to hide only after that call.
        shadowOf(header.mWvContent).getWebViewClient().onPageFinished(header.mWvContent, "about:blank");
        assertEquals(View.GONE, activity.mStateView.getVisibility());

        activity.onLoadMoreRequested();
        // Idling after each load-more applies that page's reply before the next page is asked for.
        idle();
        activity.onLoadMoreRequested();
        idle();
        assertEquals(asList("说得很实用，收藏了", "每天开窗通风半小时"), comments(activity));
    }

    @Test
    public void videoShowsItsCommentsOnceEachPageByPage() throws Exception {
        // Two comments per page: the first page comes with the screen and one load-more adds the
        // third, so a boundary that repeated or dropped a comment would change the list.
        Config.pageSize = 2;
        NewsVideoDetailActivity activity = open(NewsVideoDetailActivity.class, 8);
        assertEquals("办公室颈椎操", activity.mHeaderView.tv_news_detail_video_title.getText().toString());
        assertTrue(activity.mVideoPlayer.jzDataSource.containsTheUrl("http://127.0.0.1:8080/video/8.mp4"));
        assertEquals(View.GONE, activity.mStateView.getVisibility());
        assertEquals(asList("跟着做了一遍，脖子舒服多了", "适合上班族"), comments(activity));

        activity.onLoadMoreRequested();
        idle();
        assertEquals(asList("跟着做了一遍，脖子舒服多了", "适合上班族", "收藏 + 转发"), comments(activity));
    }

    @Test
    public void failedCommentsComeBackOnRetry() throws Exception {
        // Removing the comments table makes the comment request made while opening fail; the table
        // is restored before the state view's first child is tapped to retry, so the retry shows
        // all three comments and hides the state view.
        Object comments = server.db.remove("comments");
        NewsVideoDetailActivity activity = open(NewsVideoDetailActivity.class, 8);
        server.db.put("comments", comments);
        activity.mStateView.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, activity.mStateView.getVisibility());
        assertEquals(asList("跟着做了一遍，脖子舒服多了", "适合上班族", "收藏 + 转发"), comments(activity));
    }

    @Test
    public void postedCommentComesFirstAndIsKeptByTheServer() throws Exception {
        logIn();
        Config.pageSize = 1;
        NewsDetailActivity activity = open(NewsDetailActivity.class, 3);
        // Tapping the comment entry shows a dialog; Await.dialogWith waits until a dialog
        // containing the input field exists.
        activity.findViewById(R.id.tv_news_detail_to_pl).performClick();
        idle();
        Dialog sheet = Await.dialogWith(R.id.et_news_detail_pl);
        EditText text = sheet.findViewById(R.id.et_news_detail_pl);
        TextView send = sheet.findViewById(R.id.tv_news_detail_pl_ok);
        // Whitespace-only text must leave the send button unselected.
        text.setText("   ");
        assertFalse(send.isSelected());
        text.setText("记下了 100% 有用");
        send.performClick();
        idle();

        // The new comment sits above the one comment already on the page, and the server keeps it
        // at index 0 of its table, tied to article 3 and user 1.
        assertEquals(asList("记下了 100% 有用", "餐后两小时从第一口饭算起"), comments(activity));
        JSONObject saved = server.db.getJSONArray("comments").getJSONObject(0);
        assertEquals("记下了 100% 有用", saved.getString("commentContent"));
        assertEquals(3, saved.getLongValue("infoId"));
        assertEquals(1, saved.getLongValue("commentUserId"));
        // The next comment page keeps the posted comment on top.
        activity.onLoadMoreRequested();
        idle();
        assertEquals("记下了 100% 有用", comments(activity).get(0));
    }

    @Test
    public void likeAndCollectChangeTheirStateAndCount() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("infoId", 2L);
        // Only create runs here, so the collect and share taps below happen before the article has
        // loaded.
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).create();
        NewsDetailActivity activity = controller.get();
        // Taps before the article has loaded do nothing.
        activity.findViewById(R.id.rl_news_detail_sc).performClick();
        activity.findViewById(R.id.rl_news_detail_share).performClick();
        // Finishes the lifecycle that setup would have run, then idles so the article arrives.
        controller.start().postCreate(null).resume().visible();
        idle();
        NewsDetailHeaderView header = activity.mHeaderView;
        // Article 2 starts unliked; after one like tap, the shown count, the stored likeAmount and
        // the icon must all change, and the collect icon must show its clicked drawable.
        assertEquals(R.drawable.news_detail_dz, drawnFrom(header.iv_news_detail_dz));
        header.rl_news_detail_dz.performClick();
        activity.findViewById(R.id.rl_news_detail_sc).performClick();
        idle();

        assertEquals("31", header.tv_news_detail_dz.getText().toString());
        assertEquals(R.drawable.news_detail_dz_click, drawnFrom(header.iv_news_detail_dz));
        assertEquals(R.drawable.shoucang_click, drawnFrom(activity.findViewById(R.id.iv_news_detail_sc)));
        assertEquals(31, stored("news", 2).getLongValue("likeAmount"));
        assertTrue(tasted(2, "like"));
        assertTrue(tasted(2, "collect"));
    }

    @Test
    public void collectWithoutLoginOpensTheLoginPage() throws Exception {
        // No logIn here, so a collect tap has to start LoginActivity rather than change anything;
        // Await.until polls because the start need not happen during the click itself.
        NewsDetailActivity activity = open(NewsDetailActivity.class, 2);
        activity.findViewById(R.id.rl_news_detail_sc).performClick();

        Await.until("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // isCollect stays false because the collect was never made.
        assertFalse(activity.module.isCollect);
    }

    @Test
    public void deletedArticleShowsTheDeletedView() {
        // Article 7 is one the server reports as deleted: the no-data view shows the deleted text
        // and icon, and the content frame is hidden.
        NewsDetailActivity activity = open(NewsDetailActivity.class, 7);
        TextView message = activity.findViewById(R.id.tv_view_no_data);
        assertEquals("该内容已被删除", message.getText().toString());
        assertEquals(R.drawable.content_delete_icon, drawnFrom((ImageView) activity.findViewById(R.id.iv_no_data)));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_content).getVisibility());
    }
}
