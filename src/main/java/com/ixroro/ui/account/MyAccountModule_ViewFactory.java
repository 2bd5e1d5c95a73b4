/*
 * Dagger factory for the account screen's View. Each get() goes through provideInstance and
 * proxyView to the module's view(), and it keeps no result between calls.
 */
package com.ixroro.ui.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountModule_ViewFactory implements Factory<MyAccountContract.View> {
  private final MyAccountModule module;

  public MyAccountModule_ViewFactory(MyAccountModule module) {
    this.module = module;
  }

  @Override
  public MyAccountContract.View get() {
    return provideInstance(module);
  }

  public static MyAccountContract.View provideInstance(MyAccountModule module) {
    return proxyView(module);
  }

  public static MyAccountModule_ViewFactory create(MyAccountModule module) {
    return new MyAccountModule_ViewFactory(module);
  }

  /**
   * If view() returns null, injection stops here with a NullPointerException carrying this
   * message, because the binding is not marked nullable.
   */
  public static MyAccountContract.View proxyView(MyAccountModule instance) {
    return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
