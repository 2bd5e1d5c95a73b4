/*
 * Dagger factory for ProfileContract.View. Each get() goes through provideInstance and proxyView
 * to the held ProfileModule's view(), so nothing is cached between calls.
 */
package com.ixroro.ui.user.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ViewFactory implements Factory<ProfileContract.View> {
  private final ProfileModule module;

  public ProfileModule_ViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    return provideInstance(module);
  }

  public static ProfileContract.View provideInstance(ProfileModule module) {
    return proxyView(module);
  }

  public static ProfileModule_ViewFactory create(ProfileModule module) {
    return new ProfileModule_ViewFactory(module);
  }

  public static ProfileContract.View proxyView(ProfileModule instance) {
    // checkNotNull throws NullPointerException with this message if view() returns null, so
    // callers never get null.
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
