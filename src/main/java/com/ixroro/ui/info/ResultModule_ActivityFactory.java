/*
 * Presents ResultModule.activity() as a Dagger Factory of ResultActivity. get() and
 * provideInstance both end in proxyActivity, which calls the module once per request.
 */
package com.ixroro.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultModule_ActivityFactory implements Factory<ResultActivity> {
  private final ResultModule module;

  public ResultModule_ActivityFactory(ResultModule module) {
    this.module = module;
  }

  @Override
  public ResultActivity get() {
    return provideInstance(module);
  }

  public static ResultActivity provideInstance(ResultModule module) {
    return proxyActivity(module);
  }

  public static ResultModule_ActivityFactory create(ResultModule module) {
    return new ResultModule_ActivityFactory(module);
  }

  public static ResultActivity proxyActivity(ResultModule instance) {
    // A null from activity() is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
