/*
 * Starts the app's launcher activity against the stub server and checks four things: its tab
 * titles, the selected tab, the recommended list and the update check. The expected list is
 * computed from the stub database rather than written out, so it follows changes in the sample
 * data.
 */
package com.ixrerix.healthy.yunnan.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.adapter.ItemAdapter;
import com.ixrerix.healthy.yunnan.adapter.TabFragmentPagerAdaoter;
import com.ixrerix.healthy.yunnan.bean.MultipleItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends ServerTestCase {

    @Test
    public void launcherShowsItsTabsAndTheRecommendedArticles() throws Exception {
        // Emptied first so the update check can be detected by the version name becoming
        // non-empty.
        Config.VERSION_NAME = "";
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The activity is taken from the manifest's launch intent, so the test follows whichever
        // activity is declared as the launcher.
        Intent launch = App.get().getPackageManager().getLaunchIntentForPackage(App.get().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Delivers to the main looper the results of the requests the activity made while
        // starting.
        idle();

        TabLayout tabs = activity.findViewById(R.id.tl_main_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("关注", "推荐", "视频", "商城"), titles);
        // The second tab is expected to be selected on launch.
        assertEquals(1, tabs.getSelectedTabPosition());

        // The recommend channel: every published article, newest first.
        List<JSONObject> published = new ArrayList<>();
        JSONArray news = server.db.getJSONArray("news");
        for (int i = 0; i < news.size(); i++) {
            if (news.getJSONObject(i).getIntValue("status") == 1) {
                published.add(news.getJSONObject(i));
            }
        }
        // Sorts in descending order by string comparison of publishTime, so a later time in the
        // same format comes first.
        published.sort((a, b) -> b.getString("publishTime").compareTo(a.getString("publishTime")));
        List<String> expected = new ArrayList<>();
        published.forEach(row -> expected.add(row.getString("title")));

        TabFragmentPagerAdaoter pages = (TabFragmentPagerAdaoter) ((MainActivity) activity).mViewPager.getAdapter();
        // The fragment of page 1 must already have a view here, which setup and idle provide.
        RecyclerView list = pages.getItem(1).getView().findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (MultipleItem item : ((ItemAdapter) list.getAdapter()).getData()) {
            shown.add(item.getContent().title);
        }
        // Guards against an empty expectation, which would let an empty list pass the comparison
        // below.
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
        assertEquals(expected.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());

        // The launcher's update check ran: the server's version equals the app's.
        Await.until("the update check", () -> !Config.VERSION_NAME.isEmpty());
        assertFalse(Config.HAVE_VERSION_APP);
    }
}
