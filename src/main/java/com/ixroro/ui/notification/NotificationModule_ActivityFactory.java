/*
 * Supplies the NotificationActivity held by a NotificationModule: get() goes through
 * provideInstance to proxyActivity, which calls the module's activity() on each request.
 */
package com.ixroro.ui.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ActivityFactory implements Factory<NotificationActivity> {
  private final NotificationModule module;

  public NotificationModule_ActivityFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationActivity get() {
    return provideInstance(module);
  }

  public static NotificationActivity provideInstance(NotificationModule module) {
    return proxyActivity(module);
  }

  public static NotificationModule_ActivityFactory create(NotificationModule module) {
    return new NotificationModule_ActivityFactory(module);
  }

  public static NotificationActivity proxyActivity(NotificationModule instance) {
    // A null from activity() throws a NullPointerException with this message instead of being
    // handed out.
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
