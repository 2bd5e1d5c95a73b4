/*
 * Builds the object graph for ResetPasswordActivity from an AppComponent and a
 * ResetPasswordModule, both of which the Builder requires. inject sets the three base-activity
 * fields and then a presenter. The presenter is built from the module's view and
 * appComponent.schedApi() alone. Nothing is cached, so every inject call creates a new AuthManager
 * and a new presenter.
 */
package com.ixroro.ui.auth;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  private AppComponent appComponent;

  private ResetPasswordModule resetPasswordModule;

  private DaggerResetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    // A new AuthManager is made per call, and each inject makes one. It throws
    // NullPointerException with this message if appComponent.prefs() returns null.
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private ResetPasswordPresenter getResetPasswordPresenter() {
    // Needs only two arguments, unlike the authentication presenter. No AuthManager or DataManager
    // is built for it.
    return new ResetPasswordPresenter(ResetPasswordModule_ViewFactory.proxyView(resetPasswordModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // Copies the references checked by build. The Builder is not kept afterwards.
    this.appComponent = builder.appComponent;
    this.resetPasswordModule = builder.resetPasswordModule;
  }

  @Override
  public void inject(ResetPasswordActivity target) {
    injectResetPasswordActivity(target);
  }

  /**
   * Fields are set in the order written. A null from an AppComponent getter throws
   * NullPointerException and leaves the earlier fields set.
   */
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    ResetPasswordActivity_MembersInjector.injectPresenter(instance, getResetPasswordPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ResetPasswordModule resetPasswordModule;

    private Builder() {
    }

    public Builder resetPasswordModule(ResetPasswordModule resetPasswordModule) {
      // Rejects null right away. build separately requires that this setter was called.
      this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so when both are missing, the exception names
     * ResetPasswordModule.
     */
    public ResetPasswordComponent build() {
      if (resetPasswordModule == null) {
        throw new IllegalStateException(ResetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }
  }
}
