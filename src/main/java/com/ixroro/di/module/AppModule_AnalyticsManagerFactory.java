/*
 * Dagger factory for AnalyticsManager: create stores the module and the two providers, and get
 * resolves both providers and calls the module's analyticsManager method through the null check in
 * proxyAnalyticsManager. It caches nothing, so each get() calls the module again, and
 * DaggerAppComponent wraps it in DoubleCheck to keep one instance.
 */
package com.ixroro.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.analytics.GaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  private final Provider<GaManager> gaManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_AnalyticsManagerFactory(
      AppModule module,
      Provider<GaManager> gaManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.gaManagerProvider = gaManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(module, gaManagerProvider, firebaseAnalyticsProvider);
  }

  public static AnalyticsManager provideInstance(
      AppModule module,
      Provider<GaManager> gaManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // GaManager and FirebaseAnalytics are fetched first, in argument order, so their own
    // construction finishes before the module method runs.
    return proxyAnalyticsManager(module, gaManagerProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AppModule_AnalyticsManagerFactory create(
      AppModule module,
      Provider<GaManager> gaManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_AnalyticsManagerFactory(module, gaManagerProvider, firebaseAnalyticsProvider);
  }

  public static AnalyticsManager proxyAnalyticsManager(
      AppModule instance,
      GaManager gaManager,
      FirebaseAnalytics firebaseAnalytics) {
    // A null from the module throws NullPointerException with this message instead of entering the
    // graph.
    return Preconditions.checkNotNull(instance.analyticsManager(gaManager, firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
