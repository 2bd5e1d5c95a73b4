/*
 * Creates DirectoryPresenter objects from providers for the view, the preference manager and the
 * DataManager. get delegates to provideInstance. That method calls each provider once, in
 * constructor argument order, and passes the results to the DirectoryPresenter constructor. As a
 * result every get call yields a new presenter rather than a cached one.
 */
package com.ixroro.ui.directory;

import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryPresenter_Factory implements Factory<DirectoryPresenter> {
  private final Provider<DirectoryContract.View> viewProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DirectoryPresenter_Factory(Provider<DirectoryContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DirectoryPresenter get() {
    return provideInstance(viewProvider, prefManagerProvider, dataManagerProvider);
  }

  public static DirectoryPresenter provideInstance(
      Provider<DirectoryContract.View> viewProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DirectoryPresenter(viewProvider.get(), prefManagerProvider.get(), dataManagerProvider.get());
  }

  /**
   * Only stores the three providers. No provider is called until get or provideInstance runs.
   */
  public static DirectoryPresenter_Factory create(Provider<DirectoryContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider) {
    return new DirectoryPresenter_Factory(viewProvider, prefManagerProvider, dataManagerProvider);
  }

  /**
   * Builds a presenter from values already in hand and ignores any stored providers, which suits
   * callers that resolved the dependencies themselves.
   */
  public static DirectoryPresenter newDirectoryPresenter(DirectoryContract.View view,
      PrefManager prefManager, DataManager dataManager) {
    return new DirectoryPresenter(view, prefManager, dataManager);
  }
}
