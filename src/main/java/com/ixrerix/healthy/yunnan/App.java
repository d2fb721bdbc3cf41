/*
 * Sets up the process-wide state before any screen runs. The static block gives every
 * SmartRefreshLayout a classic header and footer. onCreate then publishes the instance and builds
 * the Dagger AppComponent. It restores the saved login session into Config from that component's
 * preferences, then loads the route tables and starts ARouter. get() and getAppComponent() return
 * null until onCreate has run.
 */
package com.ixrerix.healthy.yunnan;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrerix.common.AppComponent;
import com.ixrerix.common.AppModule;
import com.ixrerix.common.AppParams;
import com.ixrerix.common.Config;
import com.ixrerix.common.DaggerAppComponent;
import com.ixrerix.common.base.BaseApplication;
import com.ixrerix.common.datastore.DataStoreModule;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class App extends BaseApplication {

    private static App instance;

    static {
        // SmartRefreshLayout 2 brings no header or footer of its own: the classic ones serve every list.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private AppComponent appComponent;

    public static App get() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .dataStoreModule(new DataStoreModule(this))
                .build();
        // The session is restored before ARouter.init, so no navigation, and no login check on
        // one, can run with Config still unset.
        restoreSession(appComponent.provideSharePreference());
        RouteTables.load();
        ARouter.init(this);
    }

    /**
     * The login session that LoginPresenter saved, back into Config.
     */
    private void restoreSession(PerferencesUtil preferences) {
        // Every value is stored as a string; parseBoolean gives true only for "true" (any case),
        // so a missing key means logged out.
        Config.isLogin = Boolean.parseBoolean(preferences.getString(AppParams.isLogin, "false"));
        Config.token = preferences.getString(AppParams.token, "");
        // A stored value that is not a number makes parseLong throw, and onCreate fails with it; a
        // missing key gives 0.
        Config.userId = Long.parseLong(preferences.getString(AppParams.userId, "0"));
        // Fields never saved stay null here, while token and headPortrait fall back to empty
        // strings instead.
        Config.account = preferences.getString(AppParams.account, null);
        Config.nickName = preferences.getString(AppParams.nickName, null);
        Config.realName = preferences.getString(AppParams.realName, null);
        Config.mobile = preferences.getString(AppParams.mobile, null);
        // Same parsing as userId: a missing gender gives 0, and a non-numeric one throws.
        Config.gender = Integer.parseInt(preferences.getString(AppParams.gender, "0"));
        Config.residentId = preferences.getString(AppParams.residentId, null);
        Config.headPortrait = preferences.getString(AppParams.headPortrait, "");
    }
}
