/*
 * Builds MyAccountPresenter objects for Dagger from six providers: the view contract,
 * authentication, the SchedApi client, preferences, the host-selection interceptor and a
 * DataManager. Every get() routes through provideInstance, which resolves each provider once and
 * passes the results positionally to the constructor. create wraps the providers in a factory, and
 * newMyAccountPresenter builds from ready values.
 */
package com.ixroro.ui.account;

import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.manager.DataManager;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.network.SchedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  /**
   * Provides the MyAccountContract.View the presenter is built with; DaggerMyAccountComponent
   * takes that view from MyAccountModule instead of using this factory.
   */
  private final Provider<MyAccountContract.View> viewProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SchedApi> schedApiProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MyAccountPresenter_Factory(Provider<MyAccountContract.View> viewProvider,
      Provider<AuthManager> authManagerProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.authManagerProvider = authManagerProvider;
    this.schedApiProvider = schedApiProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Returns a fresh presenter per call; nothing here caches it.
   */
  @Override
  public MyAccountPresenter get() {
    return provideInstance(viewProvider, authManagerProvider, schedApiProvider, prefManagerProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  public static MyAccountPresenter provideInstance(Provider<MyAccountContract.View> viewProvider,
      Provider<AuthManager> authManagerProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    // Arguments are evaluated left to right, so the view provider is read first and the
    // DataManager provider last; an exception from any provider leaves no presenter built.
    return new MyAccountPresenter(viewProvider.get(), authManagerProvider.get(), schedApiProvider.get(), prefManagerProvider.get(), hostSelectionInterceptorProvider.get(), dataManagerProvider.get());
  }

  /**
   * Only stores the six providers; no dependency, including the DataManager, is created until
   * get().
   */
  public static MyAccountPresenter_Factory create(Provider<MyAccountContract.View> viewProvider,
      Provider<AuthManager> authManagerProvider, Provider<SchedApi> schedApiProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MyAccountPresenter_Factory(viewProvider, authManagerProvider, schedApiProvider, prefManagerProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  /**
   * The same constructor call without providers, for callers that already hold all six
   * dependencies.
   */
  public static MyAccountPresenter newMyAccountPresenter(MyAccountContract.View view,
      AuthManager authManager, SchedApi schedApi, PrefManager prefManager,
      HostSelectionInterceptor hostSelectionInterceptor, DataManager dataManager) {
    return new MyAccountPresenter(view, authManager, schedApi, prefManager, hostSelectionInterceptor, dataManager);
  }
}
