/*
 * Injects a FilterActivity, which needs only the three base-activity fields, using objects from an
 * AppComponent. Inject sets analytics, a freshly built AuthManager wrapping prefs, and prefs
 * itself. The Builder requires an AppComponent, while a FilterModule is accepted and then
 * discarded.
 */
package com.ixroro.ui.filter;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFilterComponent implements FilterComponent {
  private AppComponent appComponent;

  private DaggerFilterComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    // Each call builds a new AuthManager around appComponent.prefs(). A null prefs throws
    // NullPointerException with this message.
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(FilterActivity activity) {
    injectFilterActivity(activity);
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public FilterComponent build() {
      // The app component is the only required input. Without it, IllegalStateException names the
      // missing type.
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder filterModule(FilterModule filterModule) {
      // The module is checked for null and then dropped, so passing null still throws even though
      // the value is never used.
      Preconditions.checkNotNull(filterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so build() only fails on a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
