/*
 * Turns MapModule's activity() method into a Factory<MapActivity>: get goes through
 * provideInstance to proxyActivity, which asks the module again on each request.
 */
package com.ixroro.ui.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ActivityFactory implements Factory<MapActivity> {
  private final MapModule module;

  public MapModule_ActivityFactory(MapModule module) {
    this.module = module;
  }

  @Override
  public MapActivity get() {
    return provideInstance(module);
  }

  public static MapActivity provideInstance(MapModule module) {
    return proxyActivity(module);
  }

  public static MapModule_ActivityFactory create(MapModule module) {
    return new MapModule_ActivityFactory(module);
  }

  public static MapActivity proxyActivity(MapModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
