/*
 * Builds a new NotificationPresenter on each get() from a view provider and a SchedApi provider,
 * asking each provider for a value every time. The static newNotificationPresenter takes
 * ready-made arguments instead of providers.
 */
package com.ixroro.ui.notification;

import com.ixroro.network.SchedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<NotificationContract.View> viewProvider;

  private final Provider<SchedApi> schedApiProvider;

  public NotificationPresenter_Factory(Provider<NotificationContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider) {
    this.viewProvider = viewProvider;
    this.schedApiProvider = schedApiProvider;
  }

  @Override
  public NotificationPresenter get() {
    return provideInstance(viewProvider, schedApiProvider);
  }

  public static NotificationPresenter provideInstance(
      Provider<NotificationContract.View> viewProvider, Provider<SchedApi> schedApiProvider) {
    // The view is fetched before schedApi; neither is null-checked here, so a null passes into the
    // constructor.
    return new NotificationPresenter(viewProvider.get(), schedApiProvider.get());
  }

  public static NotificationPresenter_Factory create(
      Provider<NotificationContract.View> viewProvider, Provider<SchedApi> schedApiProvider) {
    return new NotificationPresenter_Factory(viewProvider, schedApiProvider);
  }

  public static NotificationPresenter newNotificationPresenter(NotificationContract.View view,
      SchedApi schedApi) {
    // Unlike provideInstance, this touches no providers; the caller supplies both values.
    return new NotificationPresenter(view, schedApi);
  }
}
