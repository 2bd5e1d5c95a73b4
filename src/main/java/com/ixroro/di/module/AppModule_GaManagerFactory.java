/*
 * Dagger factory that calls the module's gaManager method on each get() and rejects a null result;
 * the component's DoubleCheck wrapper keeps one instance.
 */
package com.ixroro.di.module;

import com.ixroro.analytics.GaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GaManagerFactory implements Factory<GaManager> {
  private final AppModule module;

  public AppModule_GaManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GaManager get() {
    return provideInstance(module);
  }

  public static GaManager provideInstance(AppModule module) {
    return proxyGaManager(module);
  }

  public static AppModule_GaManagerFactory create(AppModule module) {
    return new AppModule_GaManagerFactory(module);
  }

  public static GaManager proxyGaManager(AppModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.gaManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
