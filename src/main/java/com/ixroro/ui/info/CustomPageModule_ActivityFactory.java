/*
 * Exposes CustomPageModule.activity() as a Dagger Factory of CustomPageActivity. get() and
 * provideInstance both lead to proxyActivity, which calls the module and rejects a null result.
 */
package com.ixroro.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomPageModule_ActivityFactory implements Factory<CustomPageActivity> {
  private final CustomPageModule module;

  public CustomPageModule_ActivityFactory(CustomPageModule module) {
    this.module = module;
  }

  @Override
  public CustomPageActivity get() {
    return provideInstance(module);
  }

  public static CustomPageActivity provideInstance(CustomPageModule module) {
    return proxyActivity(module);
  }

  public static CustomPageModule_ActivityFactory create(CustomPageModule module) {
    return new CustomPageModule_ActivityFactory(module);
  }

  public static CustomPageActivity proxyActivity(CustomPageModule instance) {
    // If activity() returns null, checkNotNull throws a NullPointerException with this message, so
    // null never enters the graph.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
