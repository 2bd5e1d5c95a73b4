/*
 * Turns MapModule's view() method into a Factory for the GoogleMapContract view: get passes
 * through provideInstance to proxyView, which calls the module on every request.
 */
package com.ixroro.ui.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ViewFactory implements Factory<GoogleMapContract.View> {
  private final MapModule module;

  public MapModule_ViewFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapContract.View get() {
    return provideInstance(module);
  }

  public static GoogleMapContract.View provideInstance(MapModule module) {
    return proxyView(module);
  }

  public static MapModule_ViewFactory create(MapModule module) {
    return new MapModule_ViewFactory(module);
  }

  /**
   * Each call invokes view() anew; a null return throws NullPointerException rather than reaching
   * the caller.
   */
  public static GoogleMapContract.View proxyView(MapModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
