/*
 * Fills the injectable fields of a SplashActivity from four Providers. injectMembers reads each
 * provider once, sends the analytics, auth and pref values to BaseActivity_MembersInjector, and
 * stores the SplashPresenter in the activity's presenter field. injectPresenter is static so that
 * DaggerSplashComponent can set the presenter directly with an instance it builds, without a
 * provider.
 */
package com.ixroro.ui.splash;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  /**
   * Reads each provider exactly once per call, in declaration order. If a later provider throws,
   * the fields already written stay set.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain assignment with no null check. It replaces any presenter already set on the activity.
   */
  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
