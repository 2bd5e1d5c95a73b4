/*
 * Wires a ScheduleActivity: the Builder requires an AppComponent and a ScheduleModule, and inject
 * sets the base activity fields plus a SchedulePresenter. The presenter needs the module's view,
 * the prefs, an AuthManager and a DataManager. The DataManager in turn takes its own AuthManager,
 * the prefs, analytics, the host selection interceptor and six interactors, each with its own
 * RemoteConfigDatasource over schedCoroutineApi(). None of the helper methods caches anything, so
 * one inject call builds three AuthManagers (activity, presenter, DataManager) and six
 * datasources.
 */
package com.ixroro.ui.schedule;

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

public final class DaggerScheduleComponent implements ScheduleComponent {
  private AppComponent appComponent;

  private ScheduleModule scheduleModule;

  private DaggerScheduleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private RemoteConfigDatasource getRemoteConfigDatasource() {
    // Creates a new datasource on each call; a null schedCoroutineApi() fails here with a
    // NullPointerException.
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

  private DataManager getDataManager() {
    // Arguments are evaluated left to right, so a null from any AppComponent accessor stops
    // construction before the later interactors are made.
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  private SchedulePresenter getSchedulePresenter() {
    // The AuthManager passed here is a different instance from the one getDataManager creates
    // inside the DataManager.
    return new SchedulePresenter(ScheduleModule_ViewFactory.proxyView(scheduleModule), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), getAuthManager(), getDataManager());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.scheduleModule = builder.scheduleModule;
  }

  @Override
  public void inject(ScheduleActivity activity) {
    injectScheduleActivity(activity);
  }

  /**
   * Sets the base fields first and the presenter last, as the notification component does, and
   * returns the same instance.
   */
  private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    ScheduleActivity_MembersInjector.injectPresenter(instance, getSchedulePresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ScheduleModule scheduleModule;

    private Builder() {
    }

    public ScheduleComponent build() {
      // Both parts are checked up front, so a missing one fails at build() instead of as a
      // NullPointerException on the first inject.
      if (scheduleModule == null) {
        throw new IllegalStateException(ScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleComponent(this);
    }

    public Builder scheduleModule(ScheduleModule scheduleModule) {
      // Passing null throws at once, so build() sees a null module only when this setter was never
      // called.
      this.scheduleModule = Preconditions.checkNotNull(scheduleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
