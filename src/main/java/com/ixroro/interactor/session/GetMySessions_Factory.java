/*
 * Creates GetMySessions objects for Dagger. The factory keeps only a RemoteConfigDatasource
 * provider, and every get() resolves that provider through provideInstance and builds a new
 * GetMySessions from the result.
 */
package com.ixroro.interactor.session;

import com.ixroro.datasource.RemoteConfigDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySessions_Factory implements Factory<GetMySessions> {
  private final Provider<RemoteConfigDatasource> remoteProvider;

  public GetMySessions_Factory(Provider<RemoteConfigDatasource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetMySessions get() {
    return provideInstance(remoteProvider);
  }

  /**
   * Static, so other code can reuse it with its own provider; the provider is consulted once per
   * call.
   */
  public static GetMySessions provideInstance(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetMySessions(remoteProvider.get());
  }

  public static GetMySessions_Factory create(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetMySessions_Factory(remoteProvider);
  }

  public static GetMySessions newGetMySessions(RemoteConfigDatasource remote) {
    return new GetMySessions(remote);
  }
}
