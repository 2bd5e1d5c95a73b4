/*
 * Supplies SplashPresenter instances by calling its constructor with a SplashContract.View, a
 * SchedApi, a HostSelectionInterceptor and a DataManager. get() goes through provideInstance,
 * which resolves each Provider and constructs the presenter. newSplashPresenter does the same
 * construction from ready values. No null check wraps the result, because a constructor cannot
 * return null.
 */
package com.ixroro.ui.splash;

import com.ixroro.manager.DataManager;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.network.SchedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<SchedApi> schedApiProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.schedApiProvider = schedApiProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Every call builds a new SplashPresenter. The providers are read again each time, so a provider
   * that creates objects also hands over new dependencies.
   */
  @Override
  public SplashPresenter get() {
    return provideInstance(viewProvider, schedApiProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  public static SplashPresenter provideInstance(
      Provider<SplashContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    // Providers are read in order: view, SchedApi, interceptor, then DataManager. If any of them
    // throws, no presenter is created and the later providers are not read.
    return new SplashPresenter(viewProvider.get(), schedApiProvider.get(), hostSelectionInterceptorProvider.get(), dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<SplashContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(viewProvider, schedApiProvider, hostSelectionInterceptorProvider, dataManagerProvider);
  }

  /**
   * Skips the providers entirely. The arguments go to the constructor exactly as given, nulls
   * included.
   */
  public static SplashPresenter newSplashPresenter(
      SplashContract.View view,
      SchedApi schedApi,
      HostSelectionInterceptor hostSelectionInterceptor,
      DataManager dataManager) {
    return new SplashPresenter(view, schedApi, hostSelectionInterceptor, dataManager);
  }
}
