/*
 * Builds the Dagger component that fills a TwitterActivity's inherited base fields from a parent
 * AppComponent. A caller gets a Builder from builder(), must supply the AppComponent, then calls
 * build() and inject(activity). inject writes the analytics manager, an auth manager and the
 * preference manager, in that order, through BaseActivity_MembersInjector.
 */
package com.ixroro.ui.twitter;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTwitterComponent implements TwitterComponent {
  /**
   * Set once from the builder and read on every injection; build() guarantees it is non-null.
   */
  private AppComponent appComponent;

  private DaggerTwitterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh AuthManager on each call, so every injected activity gets its own instance
   * wrapping the shared preferences; a null from prefs() throws NullPointerException with the
   * given message.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(
        appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(TwitterActivity twitterActivity) {
    injectTwitterActivity(twitterActivity);
  }

  private TwitterActivity injectTwitterActivity(TwitterActivity instance) {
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
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public TwitterComponent build() {
      // Fails here at build time rather than letting inject() hit a NullPointerException later.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTwitterComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method only checks its argument for null.
     */
    @Deprecated
    public Builder twitterModule(TwitterModule twitterModule) {
      Preconditions.checkNotNull(twitterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
