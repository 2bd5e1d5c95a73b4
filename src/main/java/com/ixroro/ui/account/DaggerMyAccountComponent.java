/*
 * Wires MyAccountActivity's dependencies from an AppComponent and a MyAccountModule. The Builder
 * must receive both before build(); the component then copies them into fields via initialize, and
 * inject() fills the activity's base fields and its presenter. Each private getter constructs a
 * new object on every call instead of caching one. As a result the presenter, the data manager and
 * the activity each end up with their own AuthManager, and the data manager's six interactors each
 * get their own RemoteConfigDatasource.
 */
package com.ixroro.ui.account;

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

public final class DaggerMyAccountComponent implements MyAccountComponent {
  private AppComponent appComponent;

  private MyAccountModule myAccountModule;

  private DaggerMyAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    // Preconditions.checkNotNull turns a null from appComponent.prefs() into a
    // NullPointerException with this message, so a misconfigured parent component fails here at
    // injection time.
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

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
   * Pulls prefs, analytics and the host interceptor straight from appComponent, but builds
   * AuthManager and every interactor through the getters above, so one call creates six
   * RemoteConfigDatasource objects.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  private MyAccountPresenter getMyAccountPresenter() {
    // The view argument comes from MyAccountModule_ViewFactory.proxyView applied to the stored
    // module. getDataManager runs inside this call, so building one presenter also builds a full
    // DataManager.
    return new MyAccountPresenter(MyAccountModule_ViewFactory.proxyView(myAccountModule), getAuthManager(), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getDataManager());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.myAccountModule = builder.myAccountModule;
  }

  @Override
  public void inject(MyAccountActivity activity) {
    injectMyAccountActivity(activity);
  }

  /**
   * Base-class fields are set before the presenter, and the presenter is built last, after a
   * separate AuthManager has already gone to the activity.
   */
  private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    MyAccountActivity_MembersInjector.injectPresenter(instance, getMyAccountPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyAccountModule myAccountModule;

    private Builder() {
    }

    public MyAccountComponent build() {
      // The module is checked before appComponent, so when both are missing the error names
      // MyAccountModule.
      if (myAccountModule == null) {
        throw new IllegalStateException(MyAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAccountComponent(this);
    }

    public Builder myAccountModule(MyAccountModule myAccountModule) {
      // Null is rejected immediately with a NullPointerException instead of waiting for build().
      this.myAccountModule = Preconditions.checkNotNull(myAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
