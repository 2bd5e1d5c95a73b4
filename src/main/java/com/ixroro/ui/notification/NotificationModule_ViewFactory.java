/*
 * Supplies the NotificationContract.View from a NotificationModule; get(), provideInstance and
 * proxyView all end in one call to the module's view(). DaggerNotificationComponent calls
 * proxyView directly when it builds the presenter.
 */
package com.ixroro.ui.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ViewFactory implements Factory<NotificationContract.View> {
  private final NotificationModule module;

  public NotificationModule_ViewFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationContract.View get() {
    return provideInstance(module);
  }

  public static NotificationContract.View provideInstance(NotificationModule module) {
    return proxyView(module);
  }

  public static NotificationModule_ViewFactory create(NotificationModule module) {
    return new NotificationModule_ViewFactory(module);
  }

  public static NotificationContract.View proxyView(NotificationModule instance) {
    // A null view() result is rejected here with a NullPointerException rather than reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
