/*
 * Implements ResultComponent by writing analytics, auth and pref managers into a ResultActivity.
 * Analytics and prefs come from a parent AppComponent, and the component creates the AuthManager
 * itself. Use builder(), set appComponent, call build(), then inject; build throws
 * IllegalStateException when appComponent is missing. A ResultModule can be passed to the builder,
 * but it is only null-checked and then discarded.
 */
package com.ixroro.ui.info;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerResultComponent implements ResultComponent {
  private AppComponent appComponent;

  private DaggerResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructed anew per call from the app component's prefs, so each injected activity receives a
   * distinct AuthManager.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // The component keeps its own reference. Setting a different appComponent on the same builder
    // afterwards does not affect a component that is already built.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ResultActivity activity) {
    injectResultActivity(activity);
  }

  private ResultActivity injectResultActivity(ResultActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ResultComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResultComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder resultModule(ResultModule resultModule) {
      // A null module still throws here, even though the module is otherwise ignored.
      Preconditions.checkNotNull(resultModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
