/*
 * Sets a ScheduleActivity's four injected fields from one provider each, calling get() once per
 * field on each injectMembers call. The base activity fields go through
 * BaseActivity_MembersInjector. The presenter goes through the static injectPresenter, which
 * DaggerScheduleComponent also calls directly with a presenter it built.
 */
package com.ixroro.ui.schedule;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SchedulePresenter> presenterProvider;

  public ScheduleActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SchedulePresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SchedulePresenter> presenterProvider) {
    return new ScheduleActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // Uses the same order as the component: analytics, auth, prefs, then presenter; if a provider
    // throws, the later fields stay unset.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduleActivity instance, SchedulePresenter presenter) {
    // Writes the field directly, so the field must be reachable from this package; there is no
    // null check.
    instance.presenter = presenter;
  }
}
