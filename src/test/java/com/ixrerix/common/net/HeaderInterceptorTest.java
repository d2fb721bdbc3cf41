/*
 * Tests the app's OkHttp client against the stub server from ServerTestCase. The echo route
 * returns the headers it received, and the count route returns how many times it was hit. Requests
 * carrying the url_name header reach the server even though they are addressed to port 9; they
 * gain the client and token headers and lose url_name. Untagged requests arrive without those
 * headers. When the device reports no network, a cached answer is served, and a request with no
 * cached answer gets a 504.
 */
package com.ixrerix.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrerix.common.Config;
import com.ixrerix.healthy.yunnan.App;
import com.ixrerix.healthy.yunnan.ServerTestCase;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Through the app's own OkHttp client (NetModule's, with HeaderInterceptor and the cache).
 */
public class HeaderInterceptorTest extends ServerTestCase {
    private OkHttpClient client;
    private int counted;

    @Before
    public void routes() {
        client = App.get().getAppComponent().provideOkHttpClient();
        // The tests read each route's return value under data in the reply; for echo, that is the
        // map of received headers.
        server.route("echo", request -> new JSONObject(new HashMap<>(request.headers)));
        // counted rises only when a request actually reaches the server, which lets the offline
        // test tell a cached answer from a fresh one.
        server.route("count", request -> ++counted);
    }

    /** A request tagged for the API server, addressed to a port nothing listens on. */
    private static Request tagged(String path) {
        // Nothing listens on port 9, so any answer proves that the tag redirected the request.
        return new Request.Builder().url("http://localhost:9/" + path).header("url_name", "test").build();
    }

    private JSONObject call(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    @Test
    public void taggedRequestsGoToTheServerWithClientHeadersAndToken() throws IOException {
        Config.token = "token-1";
        JSONObject headers = call(tagged("echo")).getJSONObject("data");
        assertEquals("token-1", headers.getString("token"));
        assertEquals("jkcyn", headers.getString("clientappname"));
        assertEquals("android", headers.getString("clientdevicetype"));
        assertEquals(Build.MODEL, headers.getString("clientdevice"));
        assertFalse(headers.containsKey("url_name"));

        JSONObject untagged = call(new Request.Builder().url(server.url() + "echo").build()).getJSONObject("data");
        assertFalse(untagged.containsKey("token"));
        assertFalse(untagged.containsKey("clientappname"));
    }

    @Test
    public void offlineTheCachedAnswerIsServed() throws IOException {
        assertEquals(1, call(tagged("count")).getIntValue("data"));
        ConnectivityManager connectivity = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the client treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        try (Response offline = client.newCall(tagged("count")).execute()) {
            assertNull(offline.networkResponse());
            assertNotNull(offline.cacheResponse());
            assertEquals(1, JSON.parseObject(offline.body().string()).getIntValue("data"));
        }
        // Still 1, so the offline call never reached the server.
        assertEquals(1, counted);
        try (Response notCached = client.newCall(tagged("echo")).execute()) {
            // Offline with no stored answer for echo, the request gets OkHttp's 504 instead of a
            // network response.
            assertEquals(504, notCached.code());
        }
    }
}
