/*
 * Fills the injectable fields of a SessionActivity from five Providers. injectMembers takes one
 * value from each provider. It hands the analytics, auth and pref values to
 * BaseActivity_MembersInjector for the inherited fields, and writes Picasso and the presenter
 * straight into the activity. DaggerSessionComponent also calls the two static inject methods on
 * their own, skipping the providers and passing values it builds itself.
 */
package com.ixroro.ui.session;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionActivity_MembersInjector implements MembersInjector<SessionActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SessionContract.Presenter> presenterProvider;

  /**
   * Holds providers rather than values, so each injectMembers call asks them again. Whether that
   * yields new objects depends on each provider.
   */
  public SessionActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<SessionContract.Presenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SessionActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<SessionContract.Presenter> presenterProvider) {
    return new SessionActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, picassoProvider, presenterProvider);
  }

  /**
   * Calls get() once per provider, in declaration order, filling base fields before subclass
   * fields. If a provider throws, injection stops there and the fields set before it stay set.
   */
  @Override
  public void injectMembers(SessionActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so picasso and presenter must be reachable from this package. No
   * null check is made.
   */
  public static void injectPicasso(SessionActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPresenter(SessionActivity instance, SessionContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
