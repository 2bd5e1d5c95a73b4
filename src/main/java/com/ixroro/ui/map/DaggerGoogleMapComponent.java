/*
 * Builds the dependencies for a GoogleMapActivity from a parent AppComponent and writes them into
 * the activity's fields. The Builder collects the AppComponent, the constructor copies it in
 * through initialize, and inject hands the activity to injectGoogleMapActivity. That method sets
 * the three base-activity fields and then the map-specific data manager. Every private get method
 * constructs new objects on each call, so nothing is cached here and only what AppComponent itself
 * returns can be shared. A null from any AppComponent accessor stops injection with a
 * NullPointerException carrying the component-method message.
 */
package com.ixroro.ui.map;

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

@SuppressWarnings("unchecked")
public final class DaggerGoogleMapComponent implements GoogleMapComponent {
  /**
   * Parent component that supplies prefs, analytics, the coroutine API and the host interceptor;
   * assigned once from the Builder, whose build refuses to proceed while it is null, so the get
   * methods can dereference it freely.
   */
  private AppComponent appComponent;

  private DaggerGoogleMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the parent's prefs in a new AuthManager on every call; one injection calls this twice,
   * once for the activity's own auth field and once inside getDataManager, so those are two
   * separate instances.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(
        appComponent.prefs(), 
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new datasource per call, so the six use cases built in getDataManager each get their
   * own RemoteConfigDatasource, all around the same schedCoroutineApi value.
   */
  private RemoteConfigDatasource getRemoteConfigDatasource() {
    return new RemoteConfigDatasource(Preconditions.checkNotNull(
        appComponent.schedCoroutineApi(), 
        "Cannot return null from a non-@Nullable component method"));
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
   * Builds the DataManager bottom-up, with a fresh auth manager and six fresh use cases each time;
   * argument order must match the DataManager constructor: auth manager, prefs, analytics, host
   * interceptor, then config, users, map, custom page, sessions and my sessions.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), 
        Preconditions.checkNotNull(
            appComponent.prefs(), 
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.analyticsManager(), 
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.hostSelectionInterceptor(), 
            "Cannot return null from a non-@Nullable component method"),
        getGetConfig(), 
        getGetUsers(), 
        getGetMap(), 
        getGetCustomPage(), 
        getGetSessions(), 
        getGetMySessions());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(GoogleMapActivity googleMapActivity) {
    injectGoogleMapActivity(googleMapActivity);
  }

  /**
   * Base-activity fields go first, then the data manager; if an AppComponent accessor returns null
   * partway, the fields set before it stay assigned and the rest do not.
   */
  private GoogleMapActivity injectGoogleMapActivity(GoogleMapActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(
        appComponent.analyticsManager(), 
        "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(
        appComponent.prefs(), 
        "Cannot return null from a non-@Nullable component method"));
    GoogleMapActivity_MembersInjector.injectDataManager(instance, getDataManager());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming AppComponent when appComponent(...) was never
     * called.
     */
    public GoogleMapComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoogleMapComponent(this);
    }

    /**
     * The module is only null-checked and then dropped; nothing from it is stored, so the built
     * component is the same with or without this call.
     */
    @Deprecated
    public Builder googleMapModule(GoogleMapModule googleMapModule) {
      Preconditions.checkNotNull(googleMapModule);
      return this;
    }

    /**
     * Rejects null here with a NullPointerException, so the check in build only catches a missing
     * call; calling it again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
