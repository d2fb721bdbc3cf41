/*
 * Tests news search: hot and history tags, paged results, the no-result message, and keeping and
 * deleting history. @Before builds NewsSearchActivity and idles it. reopen() finishes that
 * activity and builds a new one, so any history the new one shows was stored outside the first
 * activity. search() types into the action-bar field and taps the search button, tags() reads the
 * name label of every child of a flow layout, and results() reads titles from the adapter's data.
 * loadMore() reads the load-more listener from SmartRefreshLayout's private field by reflection
 * and calls it, so no gesture is needed.
 */
package com.ixrerix.healthy.yunnan.ui.news.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

public class NewsSearchActivityTest extends ServerTestCase {

    private NewsSearchActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        idle();
    }

    private void reopen() {
        activity.finish();
        open();
    }

    private void search(String words) {
        ((EditText) activity.findViewById(R.id.et_actionbar_search)).setText(words);
        activity.findViewById(R.id.tv_search_news).performClick();
        idle();
    }

    private List<String> tags(int flowLayoutId) {
        ViewGroup layout = activity.findViewById(flowLayoutId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Each tag child must contain a tv_news_search_nama label, or the cast and getText
            // calls throw.
            names.add(((TextView) layout.getChildAt(i).findViewById(R.id.tv_news_search_nama)).getText().toString());
        }
        return names;
    }

    private List<String> results() {
        List<String> titles = new ArrayList<>();
        for (MultipleItem item : ((ItemAdapter) ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter()).getData()) {
            titles.add(item.getContent().title);
        }
        return titles;
    }

    /** What pulling the list up past its end runs: the listener the screen gave the refresh layout. */
    private void loadMore() throws Exception {
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // mLoadMoreListener is a private field of the library class. If the library renames it,
        // this throws NoSuchFieldException.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        idle();
    }

    @Test
    public void searchListsTheServersMatchesPageByPage() throws Exception {
        assertEquals(asList("糖尿病", "高血压", "健康饮食"), tags(R.id.mOtherRecyclerView));
        ViewGroup hots = activity.findViewById(R.id.mOtherRecyclerView);
        // Only some hot tags carry the icon: the first shows it and the third hides it.
        assertEquals(View.VISIBLE, hots.getChildAt(0).findViewById(R.id.iv_news_search).getVisibility());
        assertEquals(View.GONE, hots.getChildAt(2).findViewById(R.id.iv_news_search).getVisibility());

        int pageSize = Config.pageSize;
        // With one result per page, the padded query still matches. The first page holds one
        // title, load-more adds the second, and a further load adds nothing.
        Config.pageSize = 1;
        try {
            search(" 如何 ");
            assertEquals(asList("春季如何预防感冒"), results());
            loadMore();
            assertEquals(asList("春季如何预防感冒", "冬季老人如何防跌倒"), results());
            loadMore();
            assertEquals(asList("春季如何预防感冒", "冬季老人如何防跌倒"), results());
        } finally {
            // Restored in finally, because Config.pageSize is static and a failed assert would
            // otherwise leave it at 1.
            Config.pageSize = pageSize;
        }

        // A query with no match shows the no-data view, which quotes the query, and leaves the
        // results empty.
        search("感冒药");
        TextView noData = activity.findViewById(R.id.tv_search_nodata);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("没有找到与“感冒药”相关的资讯", noData.getText().toString());
        assertEquals(emptyList(), results());
    }

    @Test
    public void historyKeepsTheNewestFirstOnceEachAndOutlivesTheScreen() {
        // Searching 高血压 again after 如何 moves it to the front without adding a duplicate.
        search("高血压");
        search("如何");
        search("高血压");
        assertEquals(asList("高血压", "如何"), tags(R.id.mHistoryRecyclerView));

        reopen();
        assertEquals(asList("高血压", "如何"), tags(R.id.mHistoryRecyclerView));
        // A history word searches again without moving up.
        ((ViewGroup) activity.findViewById(R.id.mHistoryRecyclerView)).getChildAt(1).performClick();
        idle();
        // The results are those for 如何, so the tapped tag's word was the one searched.
        assertEquals(asList("春季如何预防感冒", "冬季老人如何防跌倒"), results());
        assertEquals(asList("高血压", "如何"), tags(R.id.mHistoryRecyclerView));
    }

    @Test
    public void deleteEmptiesTheHistory() {
        search("如何");
        // Deleting empties the history, and a new activity shows none either. A second delete then
        // only toasts that the history is empty.
        activity.findViewById(R.id.ll_news_histtory_delete).performClick();
        idle();
        assertEquals(emptyList(), tags(R.id.mHistoryRecyclerView));

        reopen();
        assertEquals(emptyList(), tags(R.id.mHistoryRecyclerView));
        activity.findViewById(R.id.ll_news_histtory_delete).performClick();
        idle();
        assertEquals("历史搜索信息为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyQueryIsRefused() {
        // A query of spaces only counts as empty: it is refused with a toast, the search panel
        // stays visible and nothing is added to the history.
        search("   ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_news_search).getVisibility());
        assertEquals(emptyList(), tags(R.id.mHistoryRecyclerView));
    }
}
