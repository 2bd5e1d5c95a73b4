/*
 * Creates a SchedulePresenter from four providers: view, prefs, auth and data manager. get()
 * delegates to provideInstance, which asks every provider for a value and calls the constructor,
 * so each get() yields a new presenter. create wraps the providers in a factory, and
 * newSchedulePresenter builds a presenter from ready values without any provider.
 */
package com.ixroro.ui.schedule;

import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  /**
   * The stored providers are read only when get() runs, not when the factory is created.
   */
  private final Provider<ScheduleContract.View> viewProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SchedulePresenter_Factory(Provider<ScheduleContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SchedulePresenter get() {
    return provideInstance(viewProvider, prefManagerProvider, authManagerProvider, dataManagerProvider);
  }

  public static SchedulePresenter provideInstance(Provider<ScheduleContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    // Providers are queried in argument order (view, prefs, auth, data manager); if one throws,
    // the providers after it are not called.
    return new SchedulePresenter(viewProvider.get(), prefManagerProvider.get(), authManagerProvider.get(), dataManagerProvider.get());
  }

  public static SchedulePresenter_Factory create(Provider<ScheduleContract.View> viewProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    // Does the same as the public constructor: it only stores the four providers.
    return new SchedulePresenter_Factory(viewProvider, prefManagerProvider, authManagerProvider, dataManagerProvider);
  }

  /**
   * Nothing is null-checked.
   */
  public static SchedulePresenter newSchedulePresenter(ScheduleContract.View view,
      PrefManager prefManager, AuthManager authManager, DataManager dataManager) {
    return new SchedulePresenter(view, prefManager, authManager, dataManager);
  }
}
