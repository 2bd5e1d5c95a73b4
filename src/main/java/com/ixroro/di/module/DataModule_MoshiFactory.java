/*
 * Gives the graph the Moshi instance from DataModule.moshi(), which the preferences factory and
 * both API factories also take as an input. Each get() calls the module method again, and a null
 * result throws NullPointerException.
 */
package com.ixroro.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_MoshiFactory implements Factory<Moshi> {
  private final DataModule module;

  public DataModule_MoshiFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideInstance(module);
  }

  public static Moshi provideInstance(DataModule module) {
    return proxyMoshi(module);
  }

  public static DataModule_MoshiFactory create(DataModule module) {
    return new DataModule_MoshiFactory(module);
  }

  public static Moshi proxyMoshi(DataModule instance) {
    return Preconditions.checkNotNull(instance.moshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
