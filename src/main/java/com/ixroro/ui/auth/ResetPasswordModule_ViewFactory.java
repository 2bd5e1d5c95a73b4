/*
 * Dagger factory for the password reset screen's View. Every get() asks ResetPasswordModule again,
 * through provideInstance and then proxyView, and stores nothing itself.
 */
package com.ixroro.ui.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordModule_ViewFactory implements Factory<ResetPasswordContract.View> {
  private final ResetPasswordModule module;

  public ResetPasswordModule_ViewFactory(ResetPasswordModule module) {
    this.module = module;
  }

  @Override
  public ResetPasswordContract.View get() {
    return provideInstance(module);
  }

  public static ResetPasswordContract.View provideInstance(ResetPasswordModule module) {
    return proxyView(module);
  }

  public static ResetPasswordModule_ViewFactory create(ResetPasswordModule module) {
    return new ResetPasswordModule_ViewFactory(module);
  }

  /**
   * A null from the module's view() is not passed on; checkNotNull throws a NullPointerException
   * with this message instead.
   */
  public static ResetPasswordContract.View proxyView(ResetPasswordModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
