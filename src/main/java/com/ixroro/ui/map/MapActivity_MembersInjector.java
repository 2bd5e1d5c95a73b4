/*
 * Fills a MapActivity's three base-activity fields, analytics, auth and prefs, from providers
 * stored at construction. Each injectMembers call asks each provider once and forwards the value
 * to BaseActivity_MembersInjector, so instance sharing is decided by the providers, not here.
 */
package com.ixroro.ui.map;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  /**
   * Provider for the analytics field; no null check is applied to what it returns.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public MapActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Static factory matching the constructor, returning the interface type.
   */
  public static MembersInjector<MapActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new MapActivity_MembersInjector(
        analyticsManagerProvider, authManagerProvider, prefManagerProvider);
  }

  /**
   * Order is analytics, auth, prefs; if one provider throws, the fields before it remain set and
   * the rest are left untouched.
   */
  @Override
  public void injectMembers(MapActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
