/*
 * Dagger factory that supplies the sign-in screen's View. get() asks AuthenticationModule for it
 * through provideInstance and proxyView, a new call each time.
 */
package com.ixroro.ui.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ViewFactory implements Factory<AuthenticationContract.View> {
  private final AuthenticationModule module;

  public AuthenticationModule_ViewFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationContract.View get() {
    return provideInstance(module);
  }

  public static AuthenticationContract.View provideInstance(AuthenticationModule module) {
    return proxyView(module);
  }

  /**
   * The static create gives the same factory as the constructor, bound to the given module.
   */
  public static AuthenticationModule_ViewFactory create(AuthenticationModule module) {
    return new AuthenticationModule_ViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when view() returns null.
   */
  public static AuthenticationContract.View proxyView(AuthenticationModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
