/*
 * Builds the PrefManager from DataModule.prefs using a Context and a Moshi instance, both taken
 * from providers at each get(). proxyPrefs passes them to the module and throws
 * NullPointerException on a null result. Both API factories take a PrefManager as one of their
 * inputs.
 */
package com.ixroro.di.module;

import android.content.Context;
import com.ixroro.data.PrefManager;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_PrefsFactory implements Factory<PrefManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_PrefsFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PrefManager get() {
    return provideInstance(module, contextProvider, moshiProvider);
  }

  public static PrefManager provideInstance(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    // Context is resolved before Moshi, and nothing is cached, so each call asks both providers
    // again.
    return proxyPrefs(module, contextProvider.get(), moshiProvider.get());
  }

  public static DataModule_PrefsFactory create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new DataModule_PrefsFactory(module, contextProvider, moshiProvider);
  }

  public static PrefManager proxyPrefs(DataModule instance, Context context, Moshi moshi) {
    return Preconditions.checkNotNull(instance.prefs(context, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
