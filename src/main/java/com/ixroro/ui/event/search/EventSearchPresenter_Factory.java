/*
 * Creates EventSearchPresenter instances from five providers. Every get() resolves every provider
 * again and calls the constructor, so each call yields a new presenter. create wraps the providers
 * in a factory, provideInstance does the same resolution without one, and newEventSearchPresenter
 * takes ready-made values.
 */
package com.ixroro.ui.event.search;

import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.network.SchedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSearchPresenter_Factory implements Factory<EventSearchPresenter> {
  private final Provider<EventSearchContract.View> viewProvider;

  private final Provider<SchedApi> schedApiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  public EventSearchPresenter_Factory(Provider<EventSearchContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // The providers are kept unresolved so that each get() can ask them for current instances.
    this.viewProvider = viewProvider;
    this.schedApiProvider = schedApiProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
  }

  @Override
  public EventSearchPresenter get() {
    return provideInstance(viewProvider, schedApiProvider, prefManagerProvider, dataManagerProvider, hostSelectionInterceptorProvider);
  }

  public static EventSearchPresenter provideInstance(
      Provider<EventSearchContract.View> viewProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    // Java evaluates the arguments left to right: view, schedApi, prefs, dataManager, then
    // interceptor. If one provider throws, the later ones are never asked.
    return new EventSearchPresenter(viewProvider.get(), schedApiProvider.get(), prefManagerProvider.get(), dataManagerProvider.get(), hostSelectionInterceptorProvider.get());
  }

  public static EventSearchPresenter_Factory create(
      Provider<EventSearchContract.View> viewProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DataManager> dataManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
    return new EventSearchPresenter_Factory(viewProvider, schedApiProvider, prefManagerProvider, dataManagerProvider, hostSelectionInterceptorProvider);
  }

  public static EventSearchPresenter newEventSearchPresenter(EventSearchContract.View view,
      SchedApi schedApi, PrefManager prefManager, DataManager dataManager,
      HostSelectionInterceptor hostSelectionInterceptor) {
    // Whatever the caller passes, including null, goes straight to the constructor without any
    // provider or check.
    return new EventSearchPresenter(view, schedApi, prefManager, dataManager, hostSelectionInterceptor);
  }
}
