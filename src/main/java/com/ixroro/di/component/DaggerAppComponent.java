/*
 * Builds the app-wide object graph from an AppModule and a DataModule. The Builder collects the
 * modules, and initialize wires one provider per binding, passing earlier providers into the
 * factories of later ones. Each accessor only calls get() on its provider, so nothing is built
 * until an accessor is first called. That first call builds the requested object and whatever it
 * depends on, and the DoubleCheck wrappers keep the result for later calls.
 */
package com.ixroro.di.component;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.analytics.GaManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.auth.AuthManager_Factory;
import com.ixroro.auth.AuthTokenInterceptor;
import com.ixroro.data.PrefManager;
import com.ixroro.di.module.AppModule;
import com.ixroro.di.module.AppModule_AnalyticsManagerFactory;
import com.ixroro.di.module.AppModule_ContextFactory;
import com.ixroro.di.module.AppModule_FirebaseAnalyticsFactory;
import com.ixroro.di.module.AppModule_GaManagerFactory;
import com.ixroro.di.module.DataModule;
import com.ixroro.di.module.DataModule_AuthTokenInterceptorFactory;
import com.ixroro.di.module.DataModule_ClientInfoRequestInterceptorFactory;
import com.ixroro.di.module.DataModule_ErrorInterceptorFactory;
import com.ixroro.di.module.DataModule_HostSelectionInterceptorFactory;
import com.ixroro.di.module.DataModule_HttpClientFactory;
import com.ixroro.di.module.DataModule_MoshiFactory;
import com.ixroro.di.module.DataModule_PairsFactory;
import com.ixroro.di.module.DataModule_PicassoFactory;
import com.ixroro.di.module.DataModule_PrefsFactory;
import com.ixroro.di.module.DataModule_SchedApiFactory;
import com.ixroro.di.module.DataModule_SchedCoroutineApiFactory;
import com.ixroro.network.ClientInfoRequestInterceptor;
import com.ixroro.network.ErrorInterceptor;
import com.ixroro.network.HostSelectionInterceptor;
import com.ixroro.network.SchedApi;
import com.ixroro.network.SchedCoroutineApi;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;
import kotlin.Pair;
import okhttp3.OkHttpClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import javax.inject.Provider;

/**
 * The app-wide graph. Every binding is a singleton held by a DoubleCheck provider, except the
 * unscoped AuthManager, built once for the singleton AuthTokenInterceptor.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by the Firebase analytics, Picasso and preferences bindings.
   */
  private Provider<Context> contextProvider;

  private Provider<GaManager> gaManagerProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * One Moshi feeds the preferences binding and both API bindings.
   */
  private Provider<Moshi> moshiProvider;

  private Provider<PrefManager> prefsProvider;

  private Provider<ClientInfoRequestInterceptor> clientInfoRequestInterceptorProvider;

  /**
   * Each get() on this provider makes a new AuthManager from the prefs provider.
   */
  private Provider<AuthManager> authManagerProvider;

  private Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * A list of string pairs handed to the HTTP client factory.
   */
  private Provider<List<Pair<String, String>>> pairsProvider;

  /**
   * One client serves both SchedApi and SchedCoroutineApi.
   */
  private Provider<OkHttpClient> httpClientProvider;

  private Provider<SchedApi> schedApiProvider;

  private Provider<SchedCoroutineApi> schedCoroutineApiProvider;

  /**
   * Private, so components come only from Builder.build, which has already checked the modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() build the value under a lock and every later get() return
    // that same instance.
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
    this.gaManagerProvider = DoubleCheck.provider(AppModule_GaManagerFactory.create(builder.appModule));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(AppModule_FirebaseAnalyticsFactory.create(builder.appModule, contextProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(AppModule_AnalyticsManagerFactory.create(builder.appModule, gaManagerProvider, firebaseAnalyticsProvider));
    this.hostSelectionInterceptorProvider = DoubleCheck.provider(DataModule_HostSelectionInterceptorFactory.create(builder.dataModule));
    this.picassoProvider = DoubleCheck.provider(DataModule_PicassoFactory.create(builder.dataModule, contextProvider));
    this.moshiProvider = DoubleCheck.provider(DataModule_MoshiFactory.create(builder.dataModule));
    this.prefsProvider = DoubleCheck.provider(DataModule_PrefsFactory.create(builder.dataModule, contextProvider, moshiProvider));
    this.clientInfoRequestInterceptorProvider = DoubleCheck.provider(DataModule_ClientInfoRequestInterceptorFactory.create(builder.dataModule));
    this.authManagerProvider = AuthManager_Factory.create(prefsProvider);
    this.authTokenInterceptorProvider = DoubleCheck.provider(DataModule_AuthTokenInterceptorFactory.create(builder.dataModule, authManagerProvider));
    this.errorInterceptorProvider = DoubleCheck.provider(DataModule_ErrorInterceptorFactory.create(builder.dataModule));
    this.pairsProvider = DoubleCheck.provider(DataModule_PairsFactory.create(builder.dataModule));
    // The client gets the four interceptors and the string pairs, and the DataModule provider
    // decides their order in the chain.
    this.httpClientProvider = DoubleCheck.provider(DataModule_HttpClientFactory.create(builder.dataModule, clientInfoRequestInterceptorProvider, hostSelectionInterceptorProvider, authTokenInterceptorProvider, errorInterceptorProvider, pairsProvider));
    // Both API bindings share the same prefs, client and Moshi instances.
    this.schedApiProvider = DoubleCheck.provider(DataModule_SchedApiFactory.create(builder.dataModule, prefsProvider, httpClientProvider, moshiProvider));
    this.schedCoroutineApiProvider = DoubleCheck.provider(DataModule_SchedCoroutineApiFactory.create(builder.dataModule, prefsProvider, httpClientProvider, moshiProvider));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public GaManager gaManager() {
    return gaManagerProvider.get();
  }

  @Override
  public FirebaseAnalytics firebaseAnalytics() {
    return firebaseAnalyticsProvider.get();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public HostSelectionInterceptor hostSelectionInterceptor() {
    return hostSelectionInterceptorProvider.get();
  }

  @Override
  public Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public PrefManager prefs() {
    return prefsProvider.get();
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.get();
  }

  /**
   * If this is the first accessor called, it builds context, Moshi and prefs, then the four
   * interceptors with an AuthManager, then the pairs and the client, and only then the API.
   */
  @Override
  public SchedApi schedApi() {
    return schedApiProvider.get();
  }

  @Override
  public SchedCoroutineApi schedCoroutineApi() {
    return schedCoroutineApiProvider.get();
  }

  /**
   * Holds the modules until build(); each setter returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private Builder() {
    }

    /**
     * AppModule is required; DataModule is made here when none was given.
     */
    public AppComponent build() {
      // AppModule has no default because constructing it needs the Application.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so an explicit null never reaches
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
