/*
 * Supplies GetMap objects to Dagger. Each get() call goes through provideInstance, which fetches a
 * RemoteConfigDatasource from the stored provider and constructs a new GetMap around it.
 */
package com.ixroro.interactor.map;

import com.ixroro.datasource.RemoteConfigDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMap_Factory implements Factory<GetMap> {
  private final Provider<RemoteConfigDatasource> remoteProvider;

  public GetMap_Factory(Provider<RemoteConfigDatasource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetMap get() {
    return provideInstance(remoteProvider);
  }

  public static GetMap provideInstance(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetMap(remoteProvider.get());
  }

  /**
   * Only stores the provider; no datasource is requested until get() is called.
   */
  public static GetMap_Factory create(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetMap_Factory(remoteProvider);
  }

  public static GetMap newGetMap(RemoteConfigDatasource remote) {
    return new GetMap(remote);
  }
}
