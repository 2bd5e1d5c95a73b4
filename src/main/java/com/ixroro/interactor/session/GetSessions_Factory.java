/*
 * Builds GetSessions objects on demand for Dagger. get() forwards the stored
 * RemoteConfigDatasource provider to provideInstance, which resolves it and passes the datasource
 * to a new GetSessions.
 */
package com.ixroro.interactor.session;

import com.ixroro.datasource.RemoteConfigDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessions_Factory implements Factory<GetSessions> {
  private final Provider<RemoteConfigDatasource> remoteProvider;

  public GetSessions_Factory(Provider<RemoteConfigDatasource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetSessions get() {
    return provideInstance(remoteProvider);
  }

  public static GetSessions provideInstance(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetSessions(remoteProvider.get());
  }

  /**
   * Creating the factory resolves nothing; the provider is only read when get() runs.
   */
  public static GetSessions_Factory create(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetSessions_Factory(remoteProvider);
  }

  public static GetSessions newGetSessions(RemoteConfigDatasource remote) {
    return new GetSessions(remote);
  }
}
