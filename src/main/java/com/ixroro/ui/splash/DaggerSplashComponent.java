/*
 * Builds the dependencies of a SplashActivity from a SplashModule and an AppComponent, and build()
 * requires both. inject() sets the BaseActivity fields, then a SplashPresenter made from the
 * module's view, the app's SchedApi and HostSelectionInterceptor, and a DataManager. The
 * DataManager in turn takes an AuthManager, app-level services and six interactors. Each
 * interactor wraps its own RemoteConfigDatasource over the app's coroutine API. Nothing is cached,
 * so every inject call rebuilds this whole chain.
 */
package com.ixroro.ui.splash;

import com.ixroro.auth.AuthManager;
import com.ixroro.datasource.RemoteConfigDatasource;
import com.ixroro.di.component.AppComponent;
import com.ixroro.interactor.config.GetConfig;
import com.ixroro.interactor.map.GetMap;
import com.ixroro.interactor.page.GetCustomPage;
import com.ixroro.interactor.session.GetMySessions;
import com.ixroro.interactor.session.GetSessions;
import com.ixroro.interactor.user.GetUsers;
import com.ixroro.manager.DataManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {
  private SplashModule splashModule;

  private AppComponent appComponent;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AuthManager on each call. One inject creates two: one for the activity field and
   * one inside the DataManager.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called once per interactor, so one DataManager holds six separate RemoteConfigDatasource
   * instances. Each is built over whatever schedCoroutineApi() returns at the moment of that call.
   */
  private RemoteConfigDatasource getRemoteConfigDatasource() {
    return new RemoteConfigDatasource(Preconditions.checkNotNull(appComponent.schedCoroutineApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetConfig getGetConfig() {
    return new GetConfig(getRemoteConfigDatasource());
  }

  private GetUsers getGetUsers() {
    return new GetUsers(getRemoteConfigDatasource());
  }

  private GetMap getGetMap() {
    return new GetMap(getRemoteConfigDatasource());
  }

  private GetCustomPage getGetCustomPage() {
    return new GetCustomPage(getRemoteConfigDatasource());
  }

  private GetSessions getGetSessions() {
    return new GetSessions(getRemoteConfigDatasource());
  }

  private GetMySessions getGetMySessions() {
    return new GetMySessions(getRemoteConfigDatasource());
  }

  /**
   * Argument order must match the DataManager constructor: AuthManager, PrefManager,
   * AnalyticsManager, HostSelectionInterceptor, then the config, users, map, custom page, sessions
   * and my-sessions interactors.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  /**
   * hostSelectionInterceptor() is requested twice per inject, once here and once in
   * getDataManager. The presenter and the DataManager share one interceptor only if the
   * AppComponent returns the same object each time.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(SplashModule_ViewFactory.proxyView(splashModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getDataManager());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.splashModule = builder.splashModule;
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * The presenter is built last, after the base fields. Building it also builds the DataManager
   * and all six of its interactors.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
    return instance;
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither part is set, the exception names SplashModule.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // Null is refused here, so build() only has to catch a setter that was never called.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
