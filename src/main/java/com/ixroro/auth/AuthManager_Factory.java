/*
 * Dagger factory for AuthManager. Each get call resolves a PrefManager from the provider and
 * constructs a new AuthManager, so this factory by itself keeps no shared instance. create wraps a
 * provider, and newAuthManager builds directly from a given PrefManager.
 */
package com.ixroro.auth;

import com.ixroro.data.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<PrefManager> prefManagerProvider;

  public AuthManager_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public AuthManager get() {
    return provideInstance(prefManagerProvider);
  }

  public static AuthManager provideInstance(Provider<PrefManager> prefManagerProvider) {
    return new AuthManager(prefManagerProvider.get());
  }

  public static AuthManager_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new AuthManager_Factory(prefManagerProvider);
  }

  public static AuthManager newAuthManager(PrefManager prefManager) {
    return new AuthManager(prefManager);
  }
}
