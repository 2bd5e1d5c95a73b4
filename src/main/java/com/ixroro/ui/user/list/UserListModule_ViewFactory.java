/*
 * Dagger factory for the people list's View. Each get() calls UserListModule.view(), which returns
 * the activity the module holds.
 */
package com.ixroro.ui.user.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListModule_ViewFactory implements Factory<UserListContract.View> {
  private final UserListModule module;

  public UserListModule_ViewFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public UserListContract.View get() {
    return provideInstance(module);
  }

  public static UserListContract.View provideInstance(UserListModule module) {
    return proxyView(module);
  }

  public static UserListModule_ViewFactory create(UserListModule module) {
    return new UserListModule_ViewFactory(module);
  }

  /**
   * The activity is a non-null Kotlin value, so this check only throws, with this message, if
   * view() returns null.
   */
  public static UserListContract.View proxyView(UserListModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
