/*
 * Logs in against the stub server, then drives ARouter to every path in the app's generated route
 * group. Each path must open its declared activity, which is then started for real, and plain
 * screens must show a title. A second test opens the H5 page and checks its title and the URL its
 * WebView loaded.
 */
package com.ixrerix.healthy.yunnan.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.R;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.base.PlainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RouteTableTest extends ServerTestCase {

    private Activity from;

    @Before
    public void logIn() {
        // The stub server knows token-1 as user 1's session, and the app holds the same token with
        // isLogin set.
        server.sessions.put("token-1", 1L);
        Config.token = "token-1";
        Config.isLogin = true;
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent navigate(String path, String url, String title) throws InterruptedException {
        ARouter.getInstance().build(path).withString("url", url).withString("title", title).navigation(from);
        // The path doubles as the wait's label; peek leaves the intent in place for the
        // getNextStartedActivity call that follows.
        Await.until(path, () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void everyPathOpensItsActivity() throws Exception {
        // A TreeMap visits the routes in path order, so a failure names the same route on every
        // run.
        Map<String, RouteMeta> table = new TreeMap<>();
        new ARouter$$Group$$app().loadInto(table);
        for (RouteMeta route : table.values()) {
            Intent intent = navigate(route.getPath(), null, null);
            assertEquals(route.getPath(), route.getDestination().getName(), intent.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(route.getDestination().asSubclass(Activity.class), intent).setup().get();
            idle();
            // Only PlainActivity screens are required to show a non-empty title.
            if (opened instanceof PlainActivity) {
                assertFalse(route.getPath(), ((TextView) opened.findViewById(R.id.tv_title)).getText().toString().isEmpty());
            }
        }
    }

    @Test
    public void h5PageLoadsItsUrlUnderItsTitle() throws Exception {
        String url = server.url() + "jkcyn-api-app/registerAgreement.html";
        Intent intent = navigate("/app/h5/activity", url, "用户协议");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
