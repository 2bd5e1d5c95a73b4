/*
 * Fills the base-activity fields of a ResultActivity from analytics, auth and pref providers kept
 * by the constructor or create. injectMembers asks each provider for a value only when it is
 * called and passes it to the matching BaseActivity_MembersInjector setter. Providers that build
 * new objects therefore give each activity its own instances. Only base-class setters are used.
 */
package com.ixroro.ui.info;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public ResultActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<ResultActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new ResultActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(ResultActivity instance) {
    // Injection order is analytics, then auth, then prefs. A provider that throws leaves the later
    // fields unset.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
