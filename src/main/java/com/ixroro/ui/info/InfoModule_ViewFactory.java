/*
 * Presents InfoModule.view() as a Dagger Factory of InfoContract.View. DaggerInfoComponent calls
 * proxyView directly when it builds the presenter.
 */
package com.ixroro.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoModule_ViewFactory implements Factory<InfoContract.View> {
  private final InfoModule module;

  public InfoModule_ViewFactory(InfoModule module) {
    this.module = module;
  }

  @Override
  public InfoContract.View get() {
    return provideInstance(module);
  }

  public static InfoContract.View provideInstance(InfoModule module) {
    return proxyView(module);
  }

  public static InfoModule_ViewFactory create(InfoModule module) {
    return new InfoModule_ViewFactory(module);
  }

  public static InfoContract.View proxyView(InfoModule instance) {
    // A null view from the module becomes a NullPointerException here, before any presenter is
    // constructed.
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
