/*
 * Supplies GetConfig objects to Dagger. On every call, get() goes through provideInstance, which
 * pulls a RemoteConfigDatasource from the held provider and wraps it in a new GetConfig.
 */
package com.ixroro.interactor.config;

import com.ixroro.datasource.RemoteConfigDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfig_Factory implements Factory<GetConfig> {
  private final Provider<RemoteConfigDatasource> remoteProvider;

  public GetConfig_Factory(Provider<RemoteConfigDatasource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetConfig get() {
    return provideInstance(remoteProvider);
  }

  public static GetConfig provideInstance(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetConfig(remoteProvider.get());
  }

  public static GetConfig_Factory create(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetConfig_Factory(remoteProvider);
  }

  /**
   * Lets callers that already hold a datasource build a GetConfig without any provider.
   */
  public static GetConfig newGetConfig(RemoteConfigDatasource remote) {
    return new GetConfig(remote);
  }
}
