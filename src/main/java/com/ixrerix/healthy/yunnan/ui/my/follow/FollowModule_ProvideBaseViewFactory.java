package com.ixrerix.healthy.yunnan.ui.my.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProvideBaseViewFactory implements Factory<FollowContract.BaseView> {

    private final FollowModule module;

    public FollowModule_ProvideBaseViewFactory(FollowModule module) {
        this.module = module;
    }
    @Override
    public FollowContract.BaseView get() {
        // Throws NullPointerException if the module holds a null view, because this provider is
        // not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideBaseView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FollowContract.BaseView> create(FollowModule module) {
        return new FollowModule_ProvideBaseViewFactory(module);
    }
}
