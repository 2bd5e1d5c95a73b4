/*
 * Wires the profile screen's activity from two inputs: a ProfileModule and an AppComponent. The
 * Builder collects both and refuses to build until each is set. Each inject call fills the
 * activity's base fields (analytics, auth, prefs) and its presenter. The presenter's view comes
 * from the module. Every other dependency is read from the AppComponent, and a null from any of
 * those reads fails before anything is assigned.
 */
package com.ixroro.ui.user.profile;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerProfileComponent implements ProfileComponent {
  private ProfileModule profileModule;

  private AppComponent appComponent;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AuthManager on every call, wrapping whatever prefs the AppComponent returns at
   * that moment.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProfilePresenter getProfilePresenter() {
    // Builds a new presenter on every call from three parts: the view taken from the module, and
    // prefs and schedApi from the AppComponent.
    return new ProfilePresenter(ProfileModule_ViewFactory.proxyView(profileModule), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the Builder's two references, which build() has already checked are non-null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.profileModule = builder.profileModule;
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  /**
   * Base-class fields are set first and the presenter last, with prefs fetched separately for the
   * AuthManager and the field.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    ProfileActivity_MembersInjector.injectPresenter(instance, getProfilePresenter());
    return instance;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ProfileComponent build() {
      // The setters reject null, so a null here only means that setter was never called.
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
