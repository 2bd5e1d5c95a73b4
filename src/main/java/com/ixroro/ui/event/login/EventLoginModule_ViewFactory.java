/*
 * Dagger factory for the event login screen's View. get(), provideInstance and proxyView each end
 * in one fresh call to EventLoginModule.view().
 */
package com.ixroro.ui.event.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventLoginModule_ViewFactory implements Factory<EventLoginContract.View> {
  private final EventLoginModule module;

  public EventLoginModule_ViewFactory(EventLoginModule module) {
    this.module = module;
  }

  @Override
  public EventLoginContract.View get() {
    return provideInstance(module);
  }

  public static EventLoginContract.View provideInstance(EventLoginModule module) {
    return proxyView(module);
  }

  public static EventLoginModule_ViewFactory create(EventLoginModule module) {
    return new EventLoginModule_ViewFactory(module);
  }

  /**
   * This binding is not nullable, so a null view() fails here with a NullPointerException and this
   * message.
   */
  public static EventLoginContract.View proxyView(EventLoginModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
