/*
 * Fills a MyAccountActivity's injected fields from four providers: first the three inherited
 * fields through BaseActivity_MembersInjector, then its own presenter. Providers are resolved only
 * inside injectMembers, once per call, so repeated injection asks each provider again.
 */
package com.ixroro.ui.account;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<MyAccountPresenter> presenterProvider;

  public MyAccountActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<MyAccountPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the MembersInjector interface type; the providers are stored without being resolved.
   */
  public static MembersInjector<MyAccountActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<MyAccountPresenter> presenterProvider) {
    return new MyAccountActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // The presenter is set last, after the base fields, using the same static helper that
    // DaggerMyAccountComponent calls directly.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which compiles because the presenter field is visible within this
   * package; a null presenter is stored as is.
   */
  public static void injectPresenter(MyAccountActivity instance, MyAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
