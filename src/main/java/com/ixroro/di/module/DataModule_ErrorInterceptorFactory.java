/*
 * Supplies ErrorInterceptor instances from DataModule.errorInterceptor() to the dependency graph.
 * Each get() passes through provideInstance to proxyErrorInterceptor, which asks the module again
 * every time and caches nothing. A null result becomes a NullPointerException carrying the message
 * shown.
 */
package com.ixroro.di.module;

import com.ixroro.network.ErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final DataModule module;

  public DataModule_ErrorInterceptorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ErrorInterceptor get() {
    return provideInstance(module);
  }

  public static ErrorInterceptor provideInstance(DataModule module) {
    return proxyErrorInterceptor(module);
  }

  public static DataModule_ErrorInterceptorFactory create(DataModule module) {
    return new DataModule_ErrorInterceptorFactory(module);
  }

  public static ErrorInterceptor proxyErrorInterceptor(DataModule instance) {
    return Preconditions.checkNotNull(instance.errorInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
