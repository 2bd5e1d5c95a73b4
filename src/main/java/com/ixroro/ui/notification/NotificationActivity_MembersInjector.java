/*
 * Injects a NotificationActivity's fields from four providers, one per field, calling each
 * provider's get() once per injectMembers call. The three base-activity fields are set through
 * BaseActivity_MembersInjector. The presenter is set through the static injectPresenter, which
 * DaggerNotificationComponent also calls directly.
 */
package com.ixroro.ui.notification;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<NotificationPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<NotificationPresenter> presenterProvider) {
    return new NotificationActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // Fields are set in the order analytics, auth, prefs, then presenter; if a provider throws,
    // the fields already set stay set and the later ones stay unset.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationActivity instance,
      NotificationPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package; a null presenter
    // is stored as is.
    instance.presenter = presenter;
  }
}
