/*
 * Dagger factory for ScheduleContract.View: it keeps one ScheduleModule and asks it for the view
 * each time one is needed.
 */
package com.ixroro.ui.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleModule_ViewFactory implements Factory<ScheduleContract.View> {
  private final ScheduleModule module;

  public ScheduleModule_ViewFactory(ScheduleModule module) {
    this.module = module;
  }

  /**
   * No caching: every request calls module.view() again.
   */
  @Override
  public ScheduleContract.View get() {
    return provideInstance(module);
  }

  public static ScheduleContract.View provideInstance(ScheduleModule module) {
    return proxyView(module);
  }

  public static ScheduleModule_ViewFactory create(ScheduleModule module) {
    return new ScheduleModule_ViewFactory(module);
  }

  /**
   * A null from view() throws NullPointerException with this message rather than reaching the
   * caller.
   */
  public static ScheduleContract.View proxyView(ScheduleModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
