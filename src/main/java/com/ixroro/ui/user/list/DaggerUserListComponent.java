/*
 * Builds the Dagger component for UserListActivity from a UserListModule and a parent
 * AppComponent. After the Builder receives both and build() succeeds, inject(activity) fills the
 * analytics, auth and preference fields inherited from the base activity and then sets a
 * presenter. The presenter takes the module's view and the app preferences but, unlike the detail
 * screen's presenter, no AuthManager.
 */
package com.ixroro.ui.user.list;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUserListComponent implements UserListComponent {
  private UserListModule userListModule;

  /**
   * Read by each helper method on every injection; build() ensures it is non-null.
   */
  private AppComponent appComponent;

  private DaggerUserListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AuthManager over the app preferences each time; here only the activity's base
   * field receives one.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(
        appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A fresh presenter is made per injection; a null from prefs() throws NullPointerException
   * before the presenter is assigned, while base fields set earlier in the same call stay in
   * place.
   */
  private UserListPresenter getUserListPresenter() {
    return new UserListPresenter(
        UserListModule_ViewFactory.proxyView(userListModule),
        Preconditions.checkNotNull(
            appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.userListModule = builder.userListModule;

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(UserListActivity userListActivity) {
    injectUserListActivity(userListActivity);
  }

  private UserListActivity injectUserListActivity(UserListActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.analyticsManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    UserListActivity_MembersInjector.injectPresenter(instance, getUserListPresenter());
    return instance;
  }

  public static final class Builder {
    private UserListModule userListModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserListComponent build() {
      // Module is checked before the AppComponent, so a builder missing both reports
      // UserListModule.
      if (userListModule == null) {
        throw new IllegalStateException(
            UserListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserListComponent(this);
    }

    public Builder userListModule(UserListModule userListModule) {
      this.userListModule = Preconditions.checkNotNull(userListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
