/*
 * Dagger factory for AuthTokenInterceptor: get asks its provider for an AuthManager and passes it
 * to the module's authTokenInterceptor method, failing on a null result.
 */
package com.ixroro.di.module;

import com.ixroro.auth.AuthManager;
import com.ixroro.auth.AuthTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_AuthTokenInterceptorFactory implements Factory<AuthTokenInterceptor> {
  private final DataModule module;

  private final Provider<AuthManager> authManagerProvider;

  public DataModule_AuthTokenInterceptorFactory(
      DataModule module,
      Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    return provideInstance(module, authManagerProvider);
  }

  public static AuthTokenInterceptor provideInstance(
      DataModule module,
      Provider<AuthManager> authManagerProvider) {
    // The component passes an unscoped AuthManager provider, so each get() here makes a new
    // AuthManager. The component's DoubleCheck around this factory limits that to a single call.
    return proxyAuthTokenInterceptor(module, authManagerProvider.get());
  }

  public static DataModule_AuthTokenInterceptorFactory create(
      DataModule module,
      Provider<AuthManager> authManagerProvider) {
    return new DataModule_AuthTokenInterceptorFactory(module, authManagerProvider);
  }

  public static AuthTokenInterceptor proxyAuthTokenInterceptor(
      DataModule instance,
      AuthManager authManager) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.authTokenInterceptor(authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
