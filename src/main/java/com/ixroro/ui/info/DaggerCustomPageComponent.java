/*
 * Implements CustomPageComponent by taking the analytics and pref managers from a parent
 * AppComponent, building an AuthManager on demand, and writing all three into a
 * CustomPageActivity. Callers go through builder(), must supply appComponent before build(), and
 * then call inject. The builder accepts a CustomPageModule but does not store it, so the module's
 * activity and view bindings play no part here.
 */
package com.ixroro.ui.info;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCustomPageComponent implements CustomPageComponent {
  private AppComponent appComponent;

  private DaggerCustomPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new AuthManager around the app component's prefs on every call. Nothing caches it, so
   * each injection gets its own instance.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CustomPageActivity activity) {
    injectCustomPageActivity(activity);
  }

  private CustomPageActivity injectCustomPageActivity(CustomPageActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    // Each checkNotNull turns a null returned by the parent component into a NullPointerException
    // with the given message.
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public CustomPageComponent build() {
      // build throws IllegalStateException naming AppComponent when appComponent() was never
      // called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomPageComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder customPageModule(CustomPageModule customPageModule) {
      Preconditions.checkNotNull(customPageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
