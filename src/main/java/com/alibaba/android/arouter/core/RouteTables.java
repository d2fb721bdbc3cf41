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
        // arouter-api's own tables: the services behind ARouter.inject (@Autowired) and interceptors.
        new com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
        // The index refuses a second interceptor of the same priority, and it outlives an App
        // created again in the same process (one per Robolectric test).
        if (Warehouse.interceptorsIndex.isEmpty()) {
            new ARouter$$Interceptors$$app().loadInto(Warehouse.interceptorsIndex);
        }
    }
}
