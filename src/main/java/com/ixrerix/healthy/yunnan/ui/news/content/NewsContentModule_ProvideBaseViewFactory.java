/*
 * Returns the BaseView held by a NewsContentModule, throwing a NullPointerException with a message
 * if the module gives null. create wraps a given module instance in a new factory.
 */
package com.ixrerix.healthy.yunnan.ui.news.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsContentModule_ProvideBaseViewFactory implements Factory<NewsContentContract.BaseView> {
    private final NewsContentModule module;

    public NewsContentModule_ProvideBaseViewFactory(NewsContentModule module) {
        this.module = module;
    }

    @Override
    public NewsContentContract.BaseView get() {
        return Preconditions.checkNotNull(module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsContentContract.BaseView> create(NewsContentModule module) {
        return new NewsContentModule_ProvideBaseViewFactory(module);
    }
}
