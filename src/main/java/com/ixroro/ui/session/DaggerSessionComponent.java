/*
 * Builds the dependencies of a SessionActivity. A Builder collects a SessionModule and an
 * AppComponent, build() requires both, and inject() fills the activity's fields. Nothing is
 * cached, so every inject call creates a new AuthManager and a new presenter. Each value read from
 * the AppComponent passes through Preconditions.checkNotNull, so a null from it fails with a
 * NullPointerException and never reaches the activity. The presenter takes its view from the
 * SessionModule through SessionModule_ViewFactory and its other arguments from the AppComponent.
 */
package com.ixroro.ui.session;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSessionComponent implements SessionComponent {
  private SessionModule sessionModule;

  private AppComponent appComponent;

  private DaggerSessionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AuthManager around the app's PrefManager on each call. One inject calls it
   * twice, directly and again inside getPresenter, so the activity field and the presenter
   * argument are distinct instances.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments follow SessionModule.presenter's order: view, SchedApi, AuthManager, PrefManager.
   * The view is read from the module itself, not from the AppComponent.
   */
  private SessionContract.Presenter getPresenter() {
    return SessionModule_PresenterFactory.proxyPresenter(sessionModule, SessionModule_ViewFactory.proxyView(sessionModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"), getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.sessionModule = builder.sessionModule;
  }

  @Override
  public void inject(SessionActivity activity) {
    injectSessionActivity(activity);
  }

  /**
   * Sets the three BaseActivity fields first, then the Picasso and presenter fields declared on
   * SessionActivity, and returns the same instance it was given.
   */
  private SessionActivity injectSessionActivity(SessionActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    SessionActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    SessionActivity_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private SessionModule sessionModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. For example, calling build() with only appComponent set throws an
     * IllegalStateException whose message is SessionModule's canonical name followed by " must be
     * set".
     */
    public SessionComponent build() {
      if (sessionModule == null) {
        throw new IllegalStateException(SessionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSessionComponent(this);
    }

    public Builder sessionModule(SessionModule sessionModule) {
      // Null is rejected when the value is set, so build() only has to detect a setter that was
      // never called.
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
