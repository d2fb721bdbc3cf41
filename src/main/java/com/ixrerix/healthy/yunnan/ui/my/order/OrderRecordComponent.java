/*
 * Dagger component for the order screen. It combines AppComponent's bindings with
 * OrderRecordModule and fills OrderRecordActivity's injected fields.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = {AppComponent.class}, modules = {OrderRecordModule.class})
public interface OrderRecordComponent {
    void inject(OrderRecordActivity activity);
}
