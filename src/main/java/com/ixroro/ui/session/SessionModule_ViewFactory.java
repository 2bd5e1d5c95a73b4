/*
 * Dagger factory for SessionContract.View. Each get() goes through provideInstance and proxyView
 * to the held SessionModule's view(), and keeps no cached instance between calls.
 */
package com.ixroro.ui.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_ViewFactory implements Factory<SessionContract.View> {
  private final SessionModule module;

  public SessionModule_ViewFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public SessionContract.View get() {
    return provideInstance(module);
  }

  public static SessionContract.View provideInstance(SessionModule module) {
    return proxyView(module);
  }

  public static SessionModule_ViewFactory create(SessionModule module) {
    return new SessionModule_ViewFactory(module);
  }

  public static SessionContract.View proxyView(SessionModule instance) {
    // If view() returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
