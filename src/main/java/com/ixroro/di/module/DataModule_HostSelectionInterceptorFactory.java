/*
 * Supplies the HostSelectionInterceptor from DataModule.hostSelectionInterceptor(). get()
 * delegates through provideInstance to proxyHostSelectionInterceptor, which calls the module on
 * every get() and caches nothing. Whether all callers share one interceptor, and so one selected
 * host, therefore depends on what the module method returns. A null result throws
 * NullPointerException.
 */
package com.ixroro.di.module;

import com.ixroro.network.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_HostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final DataModule module;

  public DataModule_HostSelectionInterceptorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public HostSelectionInterceptor get() {
    return provideInstance(module);
  }

  public static HostSelectionInterceptor provideInstance(DataModule module) {
    return proxyHostSelectionInterceptor(module);
  }

  public static DataModule_HostSelectionInterceptorFactory create(DataModule module) {
    return new DataModule_HostSelectionInterceptorFactory(module);
  }

  public static HostSelectionInterceptor proxyHostSelectionInterceptor(DataModule instance) {
    return Preconditions.checkNotNull(instance.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
