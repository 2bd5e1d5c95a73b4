/*
 * Fills the base-activity fields of a CustomPageActivity from three providers, for callers that
 * need a Dagger MembersInjector rather than a component's inject method. The constructor or the
 * static create method stores one provider each for the analytics manager, auth manager and pref
 * manager. injectMembers then asks each provider for a value and hands it to the matching
 * BaseActivity_MembersInjector setter. Only base-class setters are called.
 */
package com.ixroro.ui.info;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageActivity_MembersInjector implements MembersInjector<CustomPageActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public CustomPageActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<CustomPageActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new CustomPageActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(CustomPageActivity instance) {
    // Each get() runs at injection time, so a provider that builds new objects gives every
    // injectMembers call fresh instances. Injection order is analytics, then auth, then prefs.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
