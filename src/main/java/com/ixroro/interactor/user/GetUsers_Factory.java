/*
 * Supplies GetUsers objects through Dagger. A stored RemoteConfigDatasource provider is resolved
 * on every get() via provideInstance, and its result becomes the constructor argument of a new
 * GetUsers.
 */
package com.ixroro.interactor.user;

import com.ixroro.datasource.RemoteConfigDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsers_Factory implements Factory<GetUsers> {
  private final Provider<RemoteConfigDatasource> remoteProvider;

  public GetUsers_Factory(Provider<RemoteConfigDatasource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetUsers get() {
    return provideInstance(remoteProvider);
  }

  public static GetUsers provideInstance(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetUsers(remoteProvider.get());
  }

  public static GetUsers_Factory create(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetUsers_Factory(remoteProvider);
  }

  /**
   * Provider-free variant that takes a ready datasource, for code that wires GetUsers by hand.
   */
  public static GetUsers newGetUsers(RemoteConfigDatasource remote) {
    return new GetUsers(remote);
  }
}
