/*
 * Builds CommentInfoAdapter instances for the dependency graph. Each get call constructs a fresh
 * adapter, passes it through the members injector given at creation, and returns the injected
 * adapter. The static create method is how the graph obtains the factory.
 */
package com.ixrerix.healthy.yunnan.ui.news.content.commentinfo.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentInfoAdapter_Factory implements Factory<CommentInfoAdapter> {
  private final MembersInjector<CommentInfoAdapter> commentInfoAdapterMembersInjector;

  public CommentInfoAdapter_Factory(MembersInjector<CommentInfoAdapter> commentInfoAdapterMembersInjector) {
    this.commentInfoAdapterMembersInjector = commentInfoAdapterMembersInjector;
  }

  @Override
  public CommentInfoAdapter get() {
    // No caching: every call yields a new adapter, already injected.
    return MembersInjectors.injectMembers(commentInfoAdapterMembersInjector, new CommentInfoAdapter());
  }

  public static Factory<CommentInfoAdapter> create(MembersInjector<CommentInfoAdapter> commentInfoAdapterMembersInjector) {
    return new CommentInfoAdapter_Factory(commentInfoAdapterMembersInjector);
  }
}
