/*
 * Fills a GoogleMapActivity's injectable fields from four providers: the analytics, auth and pref
 * values go through BaseActivity_MembersInjector, and the data manager is written straight into
 * the activity's dataManager field. Each injectMembers call asks every provider for a value once,
 * so whether activities share instances depends on the providers passed in.
 * DaggerGoogleMapComponent calls the static injectDataManager directly and skips the providers.
 */
package com.ixroro.ui.map;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GoogleMapActivity_MembersInjector implements MembersInjector<GoogleMapActivity>
 {
  /**
   * Source of the base activity's analytics field; get is called once per injectMembers.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public GoogleMapActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Same as the public constructor, but typed as MembersInjector for callers that only need the
   * interface.
   */
  public static MembersInjector<GoogleMapActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new GoogleMapActivity_MembersInjector(
        analyticsManagerProvider, authManagerProvider, prefManagerProvider, dataManagerProvider);
  }

  /**
   * Base fields are set before the data manager, the same order DaggerGoogleMapComponent uses; a
   * provider that throws leaves the earlier fields assigned.
   */
  @Override
  public void injectMembers(GoogleMapActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so a null DataManager is stored as given; it compiles
   * only because dataManager is not private.
   */
  public static void injectDataManager(GoogleMapActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
