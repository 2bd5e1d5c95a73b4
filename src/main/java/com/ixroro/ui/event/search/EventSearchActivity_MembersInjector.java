/*
 * Fills the five injected fields of an EventSearchActivity from providers. The three base-activity
 * fields are set through BaseActivity_MembersInjector, and the presenter and host interceptor are
 * assigned directly. injectMembers calls get() on each provider once per call in a fixed order, so
 * whether objects are new or shared depends entirely on the providers. The static setters are
 * public so a component can call them with instances it built itself, as
 * DaggerEventSearchComponent does.
 */
package com.ixroro.ui.event.search;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventSearchActivity_MembersInjector implements MembersInjector<EventSearchActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<EventSearchPresenter> presenterProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public EventSearchActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<EventSearchPresenter> presenterProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // Providers are only stored here; nothing is resolved until injectMembers runs.
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  public static MembersInjector<EventSearchActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<EventSearchPresenter> presenterProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new EventSearchActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider, hostSelectionInterceptorProvider);
  }

  @Override
  public void injectMembers(EventSearchActivity instance) {
    // The base-class fields are set before the screen's own fields, in the same order the
    // component uses. If a provider throws, the fields set before it stay assigned.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectHostSelectionInterceptor(instance, hostSelectionInterceptorProvider.get());
  }

  public static void injectPresenter(EventSearchActivity instance, EventSearchPresenter presenter) {
    // This writes the activity field directly, so the field must not be private. A null presenter
    // is stored as given.
    instance.presenter = presenter;
  }

  public static void injectHostSelectionInterceptor(EventSearchActivity instance,
      HostSelectionInterceptor hostSelectionInterceptor) {
    // The assignment is direct and has no null check, the same as injectPresenter.
    instance.hostSelectionInterceptor = hostSelectionInterceptor;
  }
}
