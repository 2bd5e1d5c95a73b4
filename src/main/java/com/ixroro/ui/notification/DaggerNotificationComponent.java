/*
 * Wires a NotificationActivity with its dependencies. The nested Builder collects an AppComponent
 * and a NotificationModule, build() rejects either one missing, and the component keeps both. On
 * inject, the activity receives the analytics manager and prefs from the AppComponent, a new
 * AuthManager over those prefs, and a new NotificationPresenter built from the module's view and
 * the AppComponent's schedApi(). Nothing is cached, so each inject call creates new AuthManager
 * and presenter instances.
 */
package com.ixroro.ui.notification;

import com.ixroro.auth.AuthManager;
import com.ixroro.di.component.AppComponent;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNotificationComponent implements NotificationComponent {
  private AppComponent appComponent;

  private NotificationModule notificationModule;

  private DaggerNotificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    // Creates a new AuthManager on each call; checkNotNull turns a null prefs() result into a
    // NullPointerException with the given message.
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  private NotificationPresenter getNotificationPresenter() {
    // The view comes from the module through the view factory's proxyView, which rejects a null
    // view.
    return new NotificationPresenter(NotificationModule_ViewFactory.proxyView(notificationModule), Preconditions.checkNotNull(appComponent.schedApi(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.notificationModule = builder.notificationModule;
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  /**
   * Fills the base activity fields first and the presenter last, then returns the same instance it
   * was given.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    NotificationActivity_MembersInjector.injectPresenter(instance, getNotificationPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NotificationModule notificationModule;

    private Builder() {
    }

    public NotificationComponent build() {
      // Checked before construction, so a missing module fails at build() instead of as a
      // NullPointerException on the first inject.
      if (notificationModule == null) {
        throw new IllegalStateException(NotificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
