/*
 * Dagger factory for the splash screen's View. Each get() passes through provideInstance and
 * proxyView to SplashModule.view(), with no stored result.
 */
package com.ixroro.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideInstance(module);
  }

  public static SplashContract.View provideInstance(SplashModule module) {
    return proxyView(module);
  }

  public static SplashModule_ViewFactory create(SplashModule module) {
    return new SplashModule_ViewFactory(module);
  }

  /**
   * A null view() stops injection with a NullPointerException and this message.
   */
  public static SplashContract.View proxyView(SplashModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
