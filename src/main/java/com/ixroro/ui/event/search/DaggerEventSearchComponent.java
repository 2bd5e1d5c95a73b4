/*
 * Builds and injects an EventSearchActivity by creating its dependencies on demand. Shared objects
 * come from an AppComponent, and the presenter's view comes from an EventSearchModule. The Builder
 * must receive both before build() copies them into the component. The private getters construct a
 * new object on every call, so each inject gets its own AuthManager, data sources, use cases,
 * DataManager and presenter. Only what appComponent methods return can be shared between
 * activities. Inject sets the base-activity fields first, then the presenter and host interceptor.
 */
package com.ixroro.ui.event.search;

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

public final class DaggerEventSearchComponent implements EventSearchComponent {
  private AppComponent appComponent;

  private EventSearchModule eventSearchModule;

  private DaggerEventSearchComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    // checkNotNull throws a NullPointerException with this message if appComponent.prefs() returns
    // null, so a broken AppComponent fails here rather than later inside AuthManager. A new
    // AuthManager is made per call: inject uses one for the activity and getDataManager builds a
    // second, separate one.
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each of the six use-case getters below calls this once, so a single DataManager holds six
   * distinct RemoteConfigDatasource objects, all wrapping whatever
   * appComponent.schedCoroutineApi() returns.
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
   * The argument order must match the DataManager constructor: auth manager, prefs, analytics,
   * host interceptor, then the config, users, map, custom page, sessions and my-sessions use
   * cases. Every call rebuilds the whole tree beneath it.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  private EventSearchPresenter getEventSearchPresenter() {
    // The view comes from the module instance held by this component. Because getDataManager is
    // called here, each presenter gets a DataManager that no other object shares.
    return new EventSearchPresenter(EventSearchModule_ViewFactory.proxyView(eventSearchModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), getDataManager(), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // No null checks are needed here because build() refuses to create the component unless both
    // fields are set.
    this.appComponent = builder.appComponent;
    this.eventSearchModule = builder.eventSearchModule;
  }

  @Override
  public void inject(EventSearchActivity activity) {
    injectEventSearchActivity(activity);
  }

  /**
   * Every field is set through static setters on the instance passed in, and that same instance is
   * returned. A failing checkNotNull part way through leaves the earlier fields already assigned.
   */
  private EventSearchActivity injectEventSearchActivity(EventSearchActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    EventSearchActivity_MembersInjector.injectPresenter(instance, getEventSearchPresenter());
    EventSearchActivity_MembersInjector.injectHostSelectionInterceptor(instance, Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private EventSearchModule eventSearchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EventSearchComponent build() {
      // Both inputs are required. A missing one throws IllegalStateException naming the absent
      // type before any component exists.
      if (this.eventSearchModule == null) {
        throw new IllegalStateException(EventSearchModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventSearchComponent(this);
    }

    public Builder eventSearchModule(EventSearchModule eventSearchModule) {
      // A null argument throws at once, so build() only sees null when this setter was never
      // called.
      this.eventSearchModule = Preconditions.checkNotNull(eventSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
