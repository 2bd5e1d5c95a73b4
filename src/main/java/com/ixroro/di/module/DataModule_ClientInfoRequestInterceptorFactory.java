/*
 * Hands the dependency graph the ClientInfoRequestInterceptor built by
 * DataModule.clientInfoRequestInterceptor(). get() goes through provideInstance to
 * proxyClientInfoRequestInterceptor, which calls the module method again on every call and caches
 * nothing. A null result throws NullPointerException with the message shown, so callers never
 * receive null; create() is the static way to build the factory.
 */
package com.ixroro.di.module;

import com.ixroro.network.ClientInfoRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ClientInfoRequestInterceptorFactory implements Factory<ClientInfoRequestInterceptor> {
  private final DataModule module;

  public DataModule_ClientInfoRequestInterceptorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ClientInfoRequestInterceptor get() {
    return provideInstance(module);
  }

  public static ClientInfoRequestInterceptor provideInstance(DataModule module) {
    return proxyClientInfoRequestInterceptor(module);
  }

  public static DataModule_ClientInfoRequestInterceptorFactory create(DataModule module) {
    return new DataModule_ClientInfoRequestInterceptorFactory(module);
  }

  public static ClientInfoRequestInterceptor proxyClientInfoRequestInterceptor(
      DataModule instance) {
    return Preconditions.checkNotNull(instance.clientInfoRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
