/*
 * Assembles DataManager objects for Dagger from ten dependencies: authentication, preferences,
 * analytics, the host-selection interceptor and six interactors (config, users, map, custom page,
 * sessions, my sessions). The factory holds one provider per dependency and resolves none of them
 * at construction. Each get() calls provideInstance, which asks every provider once and passes the
 * results positionally to the DataManager constructor. The static create builds the same thing as
 * a factory, and newDataManager builds it directly from ready-made values.
 */
package com.ixroro.manager;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.interactor.config.GetConfig;
import com.ixroro.interactor.map.GetMap;
import com.ixroro.interactor.page.GetCustomPage;
import com.ixroro.interactor.session.GetMySessions;
import com.ixroro.interactor.session.GetSessions;
import com.ixroro.interactor.user.GetUsers;
import com.ixroro.network.HostSelectionInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * One provider per DataManager constructor parameter, kept in the constructor's parameter order;
   * a provider is only read inside provideInstance.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<GetConfig> getConfigProvider;

  private final Provider<GetUsers> getUsersProvider;

  private final Provider<GetMap> getMapProvider;

  private final Provider<GetCustomPage> getCustomPageProvider;

  private final Provider<GetSessions> getSessionsProvider;

  private final Provider<GetMySessions> getMySessionsProvider;

  /**
   * Arguments are stored unchecked, so a null provider only fails, with a NullPointerException,
   * when get() dereferences it.
   */
  public DataManager_Factory(Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<GetConfig> getConfigProvider, Provider<GetUsers> getUsersProvider,
      Provider<GetMap> getMapProvider, Provider<GetCustomPage> getCustomPageProvider,
      Provider<GetSessions> getSessionsProvider, Provider<GetMySessions> getMySessionsProvider) {
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.getConfigProvider = getConfigProvider;
    this.getUsersProvider = getUsersProvider;
    this.getMapProvider = getMapProvider;
    this.getCustomPageProvider = getCustomPageProvider;
    this.getSessionsProvider = getSessionsProvider;
    this.getMySessionsProvider = getMySessionsProvider;
  }

  /**
   * Every call yields a new DataManager; whether its dependencies are shared with earlier calls
   * depends on what each provider returns.
   */
  @Override
  public DataManager get() {
    return provideInstance(authManagerProvider, prefManagerProvider, analyticsManagerProvider, hostSelectionInterceptorProvider, getConfigProvider, getUsersProvider, getMapProvider, getCustomPageProvider, getSessionsProvider, getMySessionsProvider);
  }

  public static DataManager provideInstance(Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<GetConfig> getConfigProvider, Provider<GetUsers> getUsersProvider,
      Provider<GetMap> getMapProvider, Provider<GetCustomPage> getCustomPageProvider,
      Provider<GetSessions> getSessionsProvider, Provider<GetMySessions> getMySessionsProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order, from
    // the auth manager first to the my-sessions interactor last. A provider that throws stops
    // construction before any later provider is touched.
    return new DataManager(authManagerProvider.get(), prefManagerProvider.get(), analyticsManagerProvider.get(), hostSelectionInterceptorProvider.get(), getConfigProvider.get(), getUsersProvider.get(), getMapProvider.get(), getCustomPageProvider.get(), getSessionsProvider.get(), getMySessionsProvider.get());
  }

  /**
   * Captures the ten providers without resolving any, so building the factory creates none of the
   * dependencies.
   */
  public static DataManager_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<GetConfig> getConfigProvider, Provider<GetUsers> getUsersProvider,
      Provider<GetMap> getMapProvider, Provider<GetCustomPage> getCustomPageProvider,
      Provider<GetSessions> getSessionsProvider, Provider<GetMySessions> getMySessionsProvider) {
    return new DataManager_Factory(authManagerProvider, prefManagerProvider, analyticsManagerProvider, hostSelectionInterceptorProvider, getConfigProvider, getUsersProvider, getMapProvider, getCustomPageProvider, getSessionsProvider, getMySessionsProvider);
  }

  /**
   * Takes already-built dependencies in the DataManager constructor's order and constructs it
   * directly, with no provider involved.
   */
  public static DataManager newDataManager(AuthManager authManager, PrefManager prefManager,
      AnalyticsManager analyticsManager, HostSelectionInterceptor hostSelectionInterceptor,
      GetConfig getConfig, GetUsers getUsers, GetMap getMap, GetCustomPage getCustomPage,
      GetSessions getSessions, GetMySessions getMySessions) {
    return new DataManager(authManager, prefManager, analyticsManager, hostSelectionInterceptor, getConfig, getUsers, getMap, getCustomPage, getSessions, getMySessions);
  }
}
