/*
 * Injects the three base-activity dependencies into a TwitterActivity from Providers, for callers
 * that hold providers rather than a component. Construct it directly or through create(), then
 * call injectMembers once per activity; each call asks every provider for one value and hands it
 * to BaseActivity_MembersInjector.
 */
package com.ixroro.ui.twitter;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwitterActivity_MembersInjector implements MembersInjector<TwitterActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public TwitterActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<TwitterActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new TwitterActivity_MembersInjector(
        analyticsManagerProvider, authManagerProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(TwitterActivity instance) {
    // Unlike the component, no null check is applied here, so whatever each provider returns, null
    // included, is written to the activity; whether values are shared across calls depends on the
    // provider.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
