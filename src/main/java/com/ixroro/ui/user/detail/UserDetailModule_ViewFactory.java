/*
 * Dagger factory for UserDetailContract.View. Each get() goes through provideInstance and
 * proxyView to the held UserDetailModule's view(), so the activity is fetched again on every call.
 */
package com.ixroro.ui.user.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailModule_ViewFactory implements Factory<UserDetailContract.View> {
  private final UserDetailModule module;

  public UserDetailModule_ViewFactory(UserDetailModule module) {
    this.module = module;
  }

  @Override
  public UserDetailContract.View get() {
    return provideInstance(module);
  }

  public static UserDetailContract.View provideInstance(UserDetailModule module) {
    return proxyView(module);
  }

  public static UserDetailModule_ViewFactory create(UserDetailModule module) {
    return new UserDetailModule_ViewFactory(module);
  }

  public static UserDetailContract.View proxyView(UserDetailModule instance) {
    // A null from view() makes checkNotNull throw NullPointerException with this message rather
    // than pass null on.
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
