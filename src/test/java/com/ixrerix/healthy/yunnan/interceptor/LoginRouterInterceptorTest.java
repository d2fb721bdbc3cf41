/*
 * Checks that routing to the own-messages page without a login lands on the login screen.
 */
package com.ixrerix.healthy.yunnan.interceptor;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.ARouterPath;
import com.ixrerix.healthy.yunnan.Await;
import com.ixrerix.healthy.yunnan.ServerTestCase;
import com.ixrerix.healthy.yunnan.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginRouterInterceptorTest extends ServerTestCase {

    @Test
    public void ownDataPageSendsAUserWhoIsNotLoggedInToLogin() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Config.isLogin is false here, because the base class resets it after every test.
        ARouter.getInstance().build(ARouterPath.APP_MY_MESSAGE).navigation(from);
        // peekNextStartedActivity leaves the intent queued, so the assertion below can still take
        // it with getNextStartedActivity.
        Await.until("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
