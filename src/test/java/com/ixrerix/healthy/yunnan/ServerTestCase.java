package com.ixrerix.healthy.yunnan;

import android.os.Looper;

import com.ixrerix.common.Config;
import com.ixrerix.common.net.NetModule;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against a fresh stub server on a free loopback port. Requests
 * run on the calling thread; idle() then delivers their results on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        NetModule.testUrl = server.url();
        NetModule.wxHost = server.url();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
        Config.isLogin = false;
        Config.token = "";
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
