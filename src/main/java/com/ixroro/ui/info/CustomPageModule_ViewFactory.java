/*
 * Exposes CustomPageModule.view() as a Dagger Factory of CustomPageContract.View. get(),
 * provideInstance and proxyView form one chain that ends in a single call to the module.
 */
package com.ixroro.ui.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomPageModule_ViewFactory implements Factory<CustomPageContract.View> {
  private final CustomPageModule module;

  public CustomPageModule_ViewFactory(CustomPageModule module) {
    this.module = module;
  }

  @Override
  public CustomPageContract.View get() {
    return provideInstance(module);
  }

  public static CustomPageContract.View provideInstance(CustomPageModule module) {
    return proxyView(module);
  }

  public static CustomPageModule_ViewFactory create(CustomPageModule module) {
    return new CustomPageModule_ViewFactory(module);
  }

  public static CustomPageContract.View proxyView(CustomPageModule instance) {
    // A null from view() makes checkNotNull throw a NullPointerException with this message, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
