package com.ixrerix.healthy.yunnan;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.ixrerix.common.Config;
import com.ixrerix.common.net.NetModule;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against a fresh stub server on a free loopback port. Requests
 * run on the calling thread; idle() then delivers their results on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected StubServer server;
    private final List<Throwable> uncaught = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        NetModule.testUrl = server.url();
        NetModule.wxHost = server.url();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // What a device would crash on, such as an exception out of a result's callback, is kept.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        // The app's sample data names image addresses outside this machine: no test
        // fetches them, the image view shows its error placeholder instead.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                return null;
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return false;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /**
     * The app's singletons outlive a test in Robolectric's class loader: ARouter keeps the first
     * test's Application and EventBus its subscribers and sticky events, so both start anew.
     */
    @After
    public void stopServer() throws Exception {
        RxJavaPlugins.reset();
        server.stop();
        Config.isLogin = false;
        Config.token = "";
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        assertEquals("uncaught errors", Collections.emptyList(), uncaught);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
