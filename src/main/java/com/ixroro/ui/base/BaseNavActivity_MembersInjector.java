/*
 * Injects a BaseNavActivity by filling only the fields it inherits from BaseActivity. It stores
 * the same three providers as the base injector. injectMembers hands each assignment to the static
 * setters of BaseActivity_MembersInjector instead of writing any field itself.
 */
package com.ixroro.ui.base;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNavActivity_MembersInjector implements MembersInjector<BaseNavActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public BaseNavActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  public static MembersInjector<BaseNavActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider) {
    return new BaseNavActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(BaseNavActivity instance) {
    // The instance can be passed to the base setters because it must be assignable to
    // BaseActivity, so only the inherited fields are set and no field declared in the subclass is
    // touched.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
