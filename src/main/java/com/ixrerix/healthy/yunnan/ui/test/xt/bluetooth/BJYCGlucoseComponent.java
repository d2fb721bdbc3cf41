package com.ixrerix.healthy.yunnan.ui.test.xt.bluetooth;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

/**
 * Activity-scoped graph: shared bindings come from AppComponent, and the view comes from
 * BJYCGlucoseModule.
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BJYCGlucoseModule.class)
public interface BJYCGlucoseComponent {

    void inject(BJYCGlucoseActivity bJYCGlucoseActivity);
}
