/*
 * Builds InfoPresenter objects from a view, a pref manager and a data manager. get() and
 * provideInstance pull one value from each stored provider per call, so every get() yields a new
 * presenter. newInfoPresenter takes ready-made values and skips the providers. create is the
 * static way to make a factory over the three providers.
 */
package com.ixroro.ui.info;

import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<InfoContract.View> viewProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public InfoPresenter_Factory(Provider<InfoContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InfoPresenter get() {
    return provideInstance(viewProvider, prefManagerProvider, dataManagerProvider);
  }

  public static InfoPresenter provideInstance(Provider<InfoContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider) {
    // Providers are read in constructor-argument order: view first, then prefs, then the data
    // manager. None of the results is null-checked here.
    return new InfoPresenter(viewProvider.get(), prefManagerProvider.get(), dataManagerProvider.get());
  }

  public static InfoPresenter_Factory create(Provider<InfoContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider) {
    return new InfoPresenter_Factory(viewProvider, prefManagerProvider, dataManagerProvider);
  }

  public static InfoPresenter newInfoPresenter(InfoContract.View view, PrefManager prefManager,
      DataManager dataManager) {
    return new InfoPresenter(view, prefManager, dataManager);
  }
}
