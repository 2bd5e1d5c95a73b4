/*
 * Builds the OkHttpClient by handing DataModule.httpClient the four interceptors and the list of
 * header pairs. The constructor or create() stores one provider per input. Each get() runs
 * provideInstance, which resolves every provider at that moment and passes the values to
 * proxyHttpClient. proxyHttpClient calls the module and rejects a null client. Nothing is kept
 * between calls here, so any caching of the client happens outside this factory.
 */
package com.ixroro.di.module;

import com.ixroro.auth.AuthTokenInterceptor;
import com.ixroro.network.ClientInfoRequestInterceptor;
import com.ixroro.network.ErrorInterceptor;
import com.ixroro.network.HostSelectionInterceptor;
import kotlin.Pair;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import javax.inject.Provider;

public final class DataModule_HttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<List<Pair<String, String>>> pairsProvider;

  /**
   * Only stores the providers without calling them, so no interceptor or pair list is obtained
   * until get().
   */
  public DataModule_HttpClientFactory(
      DataModule module,
      Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<List<Pair<String, String>>> pairsProvider) {
    this.module = module;
    this.clientInfoRequestInterceptorProvider = clientInfoRequestInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.pairsProvider = pairsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, clientInfoRequestInterceptorProvider, hostSelectionInterceptorProvider, authTokenInterceptorProvider, errorInterceptorProvider, pairsProvider);
  }

  public static OkHttpClient provideInstance(
      DataModule module,
      Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<List<Pair<String, String>>> pairsProvider) {
    // Providers are resolved left to right, each once per call; a provider that throws stops the
    // build before the module method runs.
    return proxyHttpClient(module, clientInfoRequestInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), authTokenInterceptorProvider.get(), errorInterceptorProvider.get(), pairsProvider.get());
  }

  public static DataModule_HttpClientFactory create(
      DataModule module,
      Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<List<Pair<String, String>>> pairsProvider) {
    return new DataModule_HttpClientFactory(module, clientInfoRequestInterceptorProvider, hostSelectionInterceptorProvider, authTokenInterceptorProvider, errorInterceptorProvider, pairsProvider);
  }

  public static OkHttpClient proxyHttpClient(
      DataModule instance,
      ClientInfoRequestInterceptor clientInfoRequestInterceptor,
      HostSelectionInterceptor hostSelectionInterceptor,
      AuthTokenInterceptor authTokenInterceptor,
      ErrorInterceptor errorInterceptor,
      List<Pair<String, String>> pairs) {
    // Only the returned client is checked for null; the inputs, including a null pair list, reach
    // the module unchecked.
    return Preconditions.checkNotNull(instance.httpClient(clientInfoRequestInterceptor, hostSelectionInterceptor, authTokenInterceptor, errorInterceptor, pairs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
