/*
 * Dagger factory for the event search screen's View. A get() call runs provideInstance, then
 * proxyView, which calls the module's view() once and holds nothing afterwards.
 */
package com.ixroro.ui.event.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSearchModule_ViewFactory implements Factory<EventSearchContract.View> {
  private final EventSearchModule module;

  public EventSearchModule_ViewFactory(EventSearchModule module) {
    this.module = module;
  }

  @Override
  public EventSearchContract.View get() {
    return provideInstance(module);
  }

  public static EventSearchContract.View provideInstance(EventSearchModule module) {
    return proxyView(module);
  }

  public static EventSearchModule_ViewFactory create(EventSearchModule module) {
    return new EventSearchModule_ViewFactory(module);
  }

  /**
   * When view() gives null, checkNotNull throws a NullPointerException with this message rather
   * than injecting null.
   */
  public static EventSearchContract.View proxyView(EventSearchModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
