/*
 * Builds the Dagger component for UserDetailActivity from a UserDetailModule and a parent
 * AppComponent. builder() must receive both before build(). inject(activity) then fills the
 * base-activity fields followed by the detail fields, presenter and Picasso. The presenter is
 * assembled from the module's view, the app preferences and an AuthManager.
 */
package com.ixroro.ui.user.detail;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUserDetailComponent implements UserDetailComponent {
  private UserDetailModule userDetailModule;

  private AppComponent appComponent;

  private DaggerUserDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new AuthManager on each call; it is called once for the activity's own field and
   * once inside getUserDetailPresenter, so the activity and its presenter hold two separate
   * AuthManager instances per injection.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(
        appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserDetailPresenter getUserDetailPresenter() {
    // The view comes from the module through UserDetailModule_ViewFactory, so the module set on
    // the builder decides which view this presenter receives.
    return new UserDetailPresenter(
        UserDetailModule_ViewFactory.proxyView(userDetailModule),
        Preconditions.checkNotNull(
            appComponent.prefs(), "Cannot return null from a non-@Nullable component method"),
        getAuthManager());
  }

  private void initialize(final Builder builder) {
    this.userDetailModule = builder.userDetailModule;

    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(UserDetailActivity userDetailActivity) {
    injectUserDetailActivity(userDetailActivity);
  }

  private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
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
    // A new presenter is created on every inject call; injecting the same activity twice replaces
    // its presenter with a fresh one.
    UserDetailActivity_MembersInjector.injectPresenter(instance, getUserDetailPresenter());
    UserDetailActivity_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UserDetailModule userDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserDetailComponent build() {
      // The module is checked first, so when both inputs are missing the exception names
      // UserDetailModule.
      if (userDetailModule == null) {
        throw new IllegalStateException(
            UserDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDetailComponent(this);
    }

    public Builder userDetailModule(UserDetailModule userDetailModule) {
      this.userDetailModule = Preconditions.checkNotNull(userDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
