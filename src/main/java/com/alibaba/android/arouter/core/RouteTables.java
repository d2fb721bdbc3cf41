package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;

/**
 * Loads the app module's generated route and interceptor tables into ARouter's warehouse, as
 * ARouter's register plugin does in a Gradle build; without it ARouter finds them only by scanning
 * the installed dex, which a JVM run has none of. Call it before ARouter.init, which instantiates
 * the interceptors it finds here.
 */
public final class RouteTables {

    private RouteTables() {
    }

    public static void load() {
        new ARouter$$Root$$app().loadInto(Warehouse.groupsIndex);
        new ARouter$$Interceptors$$app().loadInto(Warehouse.interceptorsIndex);
    }
}
