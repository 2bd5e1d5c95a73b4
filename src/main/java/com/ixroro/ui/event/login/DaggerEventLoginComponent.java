/*
 * Assembles the object graph for EventLoginActivity from an EventLoginModule and an AppComponent.
 * The Builder refuses to build until both are set, and the component keeps them as fields. Each
 * inject call builds a new AuthManager, the DataManager with its six interactors, and an
 * EventLoginPresenter. Shared services such as prefs, analytics, schedApi and the host interceptor
 * are taken from the AppComponent. No getter caches its result, so repeated calls produce new
 * objects.
 */
package com.ixroro.ui.event.login;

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

public final class DaggerEventLoginComponent implements EventLoginComponent {
  private EventLoginModule eventLoginModule;

  private AppComponent appComponent;

  private DaggerEventLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called three times during one injection: for the activity, for the presenter and inside
   * getDataManager. Each call yields its own AuthManager.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Every interactor getter calls this, giving six separate datasource objects per DataManager,
   * each built around what schedCoroutineApi returns at that moment.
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
   * Argument positions follow the DataManager constructor. A null from any AppComponent method
   * stops construction with a NullPointerException carrying the shown message.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  /**
   * The presenter gets its own AuthManager plus another one inside its DataManager, so those are
   * distinct objects. schedApi and hostSelectionInterceptor come straight from the AppComponent,
   * and the view comes from the module through proxyView.
   */
  private EventLoginPresenter getEventLoginPresenter() {
    return new EventLoginPresenter(EventLoginModule_ViewFactory.proxyView(eventLoginModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), getAuthManager(), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getDataManager());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.eventLoginModule = builder.eventLoginModule;
  }

  @Override
  public void inject(EventLoginActivity activity) {
    injectEventLoginActivity(activity);
  }

  /**
   * Sets the three inherited BaseActivity fields before building and assigning the presenter. If a
   * lookup returns null midway, the exception leaves the activity partly injected.
   */
  private EventLoginActivity injectEventLoginActivity(EventLoginActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    EventLoginActivity_MembersInjector.injectPresenter(instance, getEventLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private EventLoginModule eventLoginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validation happens only here, with the module checked first. Forgetting a part is therefore
     * reported at build, not at the setter.
     */
    public EventLoginComponent build() {
      if (eventLoginModule == null) {
        throw new IllegalStateException(EventLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventLoginComponent(this);
    }

    public Builder eventLoginModule(EventLoginModule eventLoginModule) {
      // Null is rejected at once, so build sees null only when this setter was never called.
      this.eventLoginModule = Preconditions.checkNotNull(eventLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
