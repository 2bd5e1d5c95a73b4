/*
 * Supplies SchedCoroutineApi, which DataModule.schedCoroutineApi builds from the same three inputs
 * as SchedApi: the PrefManager, the OkHttpClient and Moshi. Its shape matches the SchedApi
 * factory; only the module method called differs. get() goes through provideInstance, which
 * resolves the providers once per call. proxySchedCoroutineApi then rejects a null result with
 * NullPointerException.
 */
package com.ixroro.di.module;

import com.ixroro.data.PrefManager;
import com.ixroro.network.SchedCoroutineApi;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_SchedCoroutineApiFactory implements Factory<SchedCoroutineApi> {
  private final DataModule module;

  private final Provider<PrefManager> prefsProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public DataModule_SchedCoroutineApiFactory(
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
  public SchedCoroutineApi get() {
    return provideInstance(module, prefsProvider, httpClientProvider, moshiProvider);
  }

  public static SchedCoroutineApi provideInstance(
      DataModule module,
      Provider<PrefManager> prefsProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    // Inputs are resolved in the order prefs, HTTP client, Moshi. This factory keeps nothing
    // between calls, so each get() asks the providers and the module again.
    return proxySchedCoroutineApi(module, prefsProvider.get(), httpClientProvider.get(), moshiProvider.get());
  }

  public static DataModule_SchedCoroutineApiFactory create(
      DataModule module,
      Provider<PrefManager> prefsProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new DataModule_SchedCoroutineApiFactory(module, prefsProvider, httpClientProvider, moshiProvider);
  }

  public static SchedCoroutineApi proxySchedCoroutineApi(
      DataModule instance,
      PrefManager prefs,
      OkHttpClient httpClient,
      Moshi moshi) {
    // Only the returned API object is checked for null; a provider failure surfaces before this
    // point.
    return Preconditions.checkNotNull(instance.schedCoroutineApi(prefs, httpClient, moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
