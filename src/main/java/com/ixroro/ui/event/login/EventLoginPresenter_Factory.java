/*
 * Creates EventLoginPresenter objects from six providers: view, SchedApi, preference manager,
 * AuthManager, host selection interceptor and DataManager. get forwards the stored providers to
 * provideInstance. That method calls each provider once and passes the results to the presenter
 * constructor, so each get yields a new presenter. create builds a factory from providers.
 * newEventLoginPresenter skips providers entirely and builds from values the caller already holds.
 */
package com.ixroro.ui.event.login;

import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.network.SchedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLoginPresenter_Factory implements Factory<EventLoginPresenter> {
  private final Provider<EventLoginContract.View> viewProvider;

  private final Provider<SchedApi> schedApiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EventLoginPresenter_Factory(Provider<EventLoginContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider, Provider<PrefManager> prefManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.schedApiProvider = schedApiProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EventLoginPresenter get() {
    // Nothing is memoized, so two get calls build two presenters and query every provider twice.
    return provideInstance(viewProvider, schedApiProvider, prefManagerProvider, authManagerProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  public static EventLoginPresenter provideInstance(
      Provider<EventLoginContract.View> viewProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider, Provider<AuthManager> authManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    // Providers are queried left to right, once each per call. Argument positions must match the
    // EventLoginPresenter constructor, because several of these types would be easy to swap when
    // the signature changes.
    return new EventLoginPresenter(viewProvider.get(), schedApiProvider.get(), prefManagerProvider.get(), authManagerProvider.get(), hostSelectionInterceptorProvider.get(), dataManagerProvider.get());
  }

  public static EventLoginPresenter_Factory create(Provider<EventLoginContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider, Provider<PrefManager> prefManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    // Only stores the providers. None is called until get or provideInstance runs, so a provider
    // that fails surfaces only then.
    return new EventLoginPresenter_Factory(viewProvider, schedApiProvider, prefManagerProvider, authManagerProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  /**
   * Builds directly from resolved values and does not touch any factory's stored providers. The
   * caller is responsible for passing matching objects, for example the same AuthManager the
   * DataManager uses, if that matters.
   */
  public static EventLoginPresenter newEventLoginPresenter(EventLoginContract.View view,
      SchedApi schedApi, PrefManager prefManager, AuthManager authManager,
      HostSelectionInterceptor hostSelectionInterceptor, DataManager dataManager) {
    return new EventLoginPresenter(view, schedApi, prefManager, authManager, hostSelectionInterceptor, dataManager);
  }
}
