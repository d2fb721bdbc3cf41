/*
 * Adapts OrderRecordModule.provideBaseView to a Factory. A null result is rejected with a
 * NullPointerException that carries the given message.
 */
package com.ixrerix.healthy.yunnan.ui.my.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRecordModule_ProvideBaseViewFactory implements Factory<OrderRecordContract.BaseView> {

    private final OrderRecordModule module;

    public OrderRecordModule_ProvideBaseViewFactory(OrderRecordModule module) {
        this.module = module;
    }
    @Override
    public OrderRecordContract.BaseView get() {
        // Asks the module on every call, but the view it returns was fixed when the module was
        // built.
        return Preconditions.checkNotNull(
                module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderRecordContract.BaseView> create(OrderRecordModule module) {
        return new OrderRecordModule_ProvideBaseViewFactory(module);
    }
}
