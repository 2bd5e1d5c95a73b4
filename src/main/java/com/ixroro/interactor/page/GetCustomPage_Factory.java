/*
 * Produces GetCustomPage objects for Dagger injection. get() and the static provideInstance share
 * one path: it asks the provider for a RemoteConfigDatasource and hands it to a fresh
 * GetCustomPage, keeping no instance between calls.
 */
package com.ixroro.interactor.page;

import com.ixroro.datasource.RemoteConfigDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCustomPage_Factory implements Factory<GetCustomPage> {
  private final Provider<RemoteConfigDatasource> remoteProvider;

  public GetCustomPage_Factory(Provider<RemoteConfigDatasource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GetCustomPage get() {
    return provideInstance(remoteProvider);
  }

  public static GetCustomPage provideInstance(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetCustomPage(remoteProvider.get());
  }

  public static GetCustomPage_Factory create(Provider<RemoteConfigDatasource> remoteProvider) {
    return new GetCustomPage_Factory(remoteProvider);
  }

  /**
   * Direct construction path for callers that already hold a datasource, skipping the provider.
   */
  public static GetCustomPage newGetCustomPage(RemoteConfigDatasource remote) {
    return new GetCustomPage(remote);
  }
}
