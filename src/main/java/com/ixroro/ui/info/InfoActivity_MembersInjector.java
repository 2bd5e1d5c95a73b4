/*
 * Fills an InfoActivity from five providers. The three base-activity fields go through
 * BaseActivity_MembersInjector, and this class's static methods set the presenter and data manager
 * fields directly. DaggerInfoComponent calls those static methods itself, while injectMembers
 * offers the same sequence to code that holds providers. The constructor or create stores the
 * providers, and they are read only when injectMembers runs.
 */
package com.ixroro.ui.info;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<InfoPresenter> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public InfoActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<InfoPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<InfoActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<InfoPresenter> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new InfoActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Each get() is read at this point, so whether the presenter and data manager share state
    // depends entirely on what the providers return.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Writes the activity's presenter field directly, which works only because that field is visible
   * within this package. No null check is made.
   */
  public static void injectPresenter(InfoActivity instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The same direct write for dataManager, again with no null check.
   */
  public static void injectDataManager(InfoActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
