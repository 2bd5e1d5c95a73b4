/*
 * Presents InfoModule.activity() as a Dagger Factory of InfoActivity. get() delegates to
 * provideInstance, which delegates to proxyActivity, the only place the module is called.
 */
package com.ixroro.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoModule_ActivityFactory implements Factory<InfoActivity> {
  private final InfoModule module;

  public InfoModule_ActivityFactory(InfoModule module) {
    this.module = module;
  }

  @Override
  public InfoActivity get() {
    return provideInstance(module);
  }

  public static InfoActivity provideInstance(InfoModule module) {
    return proxyActivity(module);
  }

  public static InfoModule_ActivityFactory create(InfoModule module) {
    return new InfoModule_ActivityFactory(module);
  }

  public static InfoActivity proxyActivity(InfoModule instance) {
    // A null from activity() raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
