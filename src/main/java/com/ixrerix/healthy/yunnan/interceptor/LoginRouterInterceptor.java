/*
 * ARouter calls process for each navigation. When Config.isLogin is false and the path starts with
 * one of LOGIN_PATHS, it opens the login page and interrupts the requested navigation. Every other
 * navigation continues unchanged.
 */
package com.ixrerix.healthy.yunnan.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.ARouterPath;
import com.ixrerix.common.Config;

/**
 * Pages of the user's own data need a login: a user who is not logged in is sent to the login page
 * instead. Every other navigation passes.
 */
@Interceptor(priority = 8)
public class LoginRouterInterceptor implements IInterceptor {

    /**
     * Prefixes end in a slash: "/app/my/order/list" needs a login, "/app/my/orders" does not.
     */
    private static final String[] LOGIN_PATHS = {"/app/my/message/", "/app/my/order/", "/app/my/follow/",
            "/app/my/collect/", "/app/my/modify/"};

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (!Config.isLogin && needsLogin(postcard.getPath())) {
            // greenChannel skips all interceptors, so the navigation to the login page is not
            // checked again here.
            ARouter.getInstance().build(ARouterPath.APP_LOGIN).greenChannel().navigation(postcard.getContext());
            // Interrupting ends the original navigation with this exception as the reason, so the
            // requested page is not opened.
            callback.onInterrupt(new RuntimeException("login required for " + postcard.getPath()));
        } else {
            callback.onContinue(postcard);
        }
    }

    private static boolean needsLogin(String path) {
        for (String prefix : LOGIN_PATHS) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(Context context) {
    }
}
