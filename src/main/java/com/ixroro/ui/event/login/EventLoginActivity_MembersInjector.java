/*
 * Injects an EventLoginActivity from four providers: three for the fields it inherits from
 * BaseActivity and one for its EventLoginPresenter. injectMembers takes a value from each provider
 * and sets the inherited fields through the static setters of BaseActivity_MembersInjector. It
 * then sets the presenter with its own static injectPresenter. DaggerEventLoginComponent reuses
 * that setter with a presenter it builds directly.
 */
package com.ixroro.ui.event.login;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventLoginActivity_MembersInjector implements MembersInjector<EventLoginActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<EventLoginPresenter> presenterProvider;

  public EventLoginActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<EventLoginPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventLoginActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<EventLoginPresenter> presenterProvider) {
    return new EventLoginActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventLoginActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // The presenter is set after the base fields, the same order DaggerEventLoginComponent uses.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write with no null check. A second call replaces the earlier presenter.
   */
  public static void injectPresenter(EventLoginActivity instance, EventLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
