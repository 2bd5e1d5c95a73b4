/*
 * Builds the object graph for AuthenticationActivity from an AppComponent and an
 * AuthenticationModule, both of which the Builder requires. inject fills the three base-activity
 * fields and then a presenter that is built on the spot. None of the private getters cache
 * anything, so each call builds new objects. For example, one inject call creates three
 * AuthManager instances: one for the activity, one for the presenter and one inside its
 * DataManager. The same DataManager gets six separate RemoteConfigDatasource instances, one per
 * interactor.
 */
package com.ixroro.ui.auth;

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

public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  /**
   * Set once in initialize from the Builder. build rejects a null value, so every getter can
   * dereference it.
   */
  private AppComponent appComponent;

  private AuthenticationModule authenticationModule;

  private DaggerAuthenticationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    // checkNotNull throws NullPointerException with this message when appComponent.prefs() returns
    // null, instead of letting a null flow into the AuthManager.
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private RemoteConfigDatasource getRemoteConfigDatasource() {
    // Each call makes a new datasource around appComponent.schedCoroutineApi(). The six interactor
    // getters below each call this, so they never share a datasource.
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
    // The arguments follow the DataManager constructor order: the auth manager, three AppComponent
    // values each checked for null, then six interactors. Each argument builds its own objects, so
    // this DataManager's AuthManager is different from the presenter's.
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  private AuthenticationPresenter getAuthenticationPresenter() {
    // The view comes from the module through AuthenticationModule_ViewFactory.proxyView. The other
    // arguments are either AppComponent values checked for null or newly built objects, in the
    // presenter constructor's order.
    return new AuthenticationPresenter(AuthenticationModule_ViewFactory.proxyView(authenticationModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), getAuthManager(), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getDataManager());
  }

  private void initialize(final Builder builder) {
    // Only the two references are copied. The Builder is not kept, so changing it after build has
    // no effect on this component.
    this.appComponent = builder.appComponent;
    this.authenticationModule = builder.authenticationModule;
  }

  @Override
  public void inject(AuthenticationActivity target) {
    injectAuthenticationActivity(target);
  }

  /**
   * The base fields are set before the presenter is built. If any AppComponent getter returns
   * null, NullPointerException is thrown partway through, and the activity is left partly
   * injected.
   */
  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    AuthenticationActivity_MembersInjector.injectPresenter(instance, getAuthenticationPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AuthenticationModule authenticationModule;

    private Builder() {
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      // A null module is rejected right away here rather than at build time. build still checks
      // that this setter was called at all.
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so if both are missing, the error names
     * AuthenticationModule.
     */
    public AuthenticationComponent build() {
      if (authenticationModule == null) {
        throw new IllegalStateException(AuthenticationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthenticationComponent(this);
    }
  }
}
