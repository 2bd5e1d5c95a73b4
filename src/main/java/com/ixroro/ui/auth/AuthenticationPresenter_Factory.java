/*
 * Builds AuthenticationPresenter instances from seven providers, one per constructor argument. get
 * delegates to provideInstance, which pulls one value from each provider and passes them to the
 * constructor in the same order. Nothing is cached here, so each get returns a new presenter built
 * from whatever the providers return at that moment. create wraps providers in a factory.
 * newAuthenticationPresenter skips providers entirely for callers that already hold the values.
 */
package com.ixroro.ui.auth;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.network.SchedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  /**
   * The fields are in the same order as the AuthenticationPresenter constructor parameters.
   * provideInstance depends on that order to pass each value to the right argument.
   */
  private final Provider<AuthenticationContract.View> viewProvider;

  private final Provider<SchedApi> schedApiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AuthenticationPresenter_Factory(Provider<AuthenticationContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider, Provider<PrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.schedApiProvider = schedApiProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    // A new presenter is built on every call, with no memoization. Two get calls give two distinct
    // presenters, unless the caller wraps this factory in a scoping provider.
    return provideInstance(viewProvider, schedApiProvider, prefManagerProvider, analyticsManagerProvider, authManagerProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are called from viewProvider through
   * dataManagerProvider. If dataManagerProvider throws, the six earlier providers have already
   * produced their values, and no presenter is created.
   */
  public static AuthenticationPresenter provideInstance(
      Provider<AuthenticationContract.View> viewProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AuthenticationPresenter(viewProvider.get(), schedApiProvider.get(), prefManagerProvider.get(), analyticsManagerProvider.get(), authManagerProvider.get(), hostSelectionInterceptorProvider.get(), dataManagerProvider.get());
  }

  /**
   * Only stores the providers. None is called until get runs, so providers that are expensive or
   * not yet ready are fine here.
   */
  public static AuthenticationPresenter_Factory create(
      Provider<AuthenticationContract.View> viewProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AuthenticationPresenter_Factory(viewProvider, schedApiProvider, prefManagerProvider, analyticsManagerProvider, authManagerProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  /**
   * Passes the given values straight to the constructor. This suits callers that resolved the
   * dependencies themselves and have no Provider objects.
   */
  public static AuthenticationPresenter newAuthenticationPresenter(
      AuthenticationContract.View view, SchedApi schedApi, PrefManager prefManager,
      AnalyticsManager analyticsManager, AuthManager authManager,
      HostSelectionInterceptor hostSelectionInterceptor, DataManager dataManager) {
    return new AuthenticationPresenter(view, schedApi, prefManager, analyticsManager, authManager, hostSelectionInterceptor, dataManager);
  }
}
