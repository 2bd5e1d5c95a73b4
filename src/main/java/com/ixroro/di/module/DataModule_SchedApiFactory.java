/*
 * Supplies SchedApi, which DataModule.schedApi builds from the PrefManager, the OkHttpClient and
 * Moshi. The constructor or create() keeps one provider per input. get() runs provideInstance,
 * which resolves the three in the order prefs, HTTP client, Moshi and passes them to
 * proxySchedApi. proxySchedApi calls the module and throws NullPointerException when it returns
 * null.
 */
package com.ixroro.di.module;

import com.ixroro.data.PrefManager;
import com.ixroro.network.SchedApi;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_SchedApiFactory implements Factory<SchedApi> {
  private final DataModule module;

  private final Provider<PrefManager> prefsProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_SchedApiFactory(
      DataModule module,
      Provider<PrefManager> prefsProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SchedApi get() {
    return provideInstance(module, prefsProvider, httpClientProvider, moshiProvider);
  }

  public static SchedApi provideInstance(
      DataModule module,
      Provider<PrefManager> prefsProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    // A failure in any provider, such as the one for PrefManager, propagates out of get(), and the
    // module method is never called.
    return proxySchedApi(module, prefsProvider.get(), httpClientProvider.get(), moshiProvider.get());
  }

  public static DataModule_SchedApiFactory create(
      DataModule module,
      Provider<PrefManager> prefsProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new DataModule_SchedApiFactory(module, prefsProvider, httpClientProvider, moshiProvider);
  }

  public static SchedApi proxySchedApi(
      DataModule instance,
      PrefManager prefs,
      OkHttpClient httpClient,
      Moshi moshi) {
    // The inputs are passed through unchecked; only the API object the module returns is tested
    // for null.
    return Preconditions.checkNotNull(instance.schedApi(prefs, httpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
