/*
 * Sets the three BaseActivity fields of a WebViewActivity (analytics manager, auth manager and
 * preference manager) by resolving one provider each and delegating to
 * BaseActivity_MembersInjector; WebViewActivity gets nothing of its own injected.
 */
package com.ixroro.ui.account;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public WebViewActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Stores the providers unresolved and returns them behind the MembersInjector interface.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider) {
    return new WebViewActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Each provider is asked once per injectMembers call, in this order; an exception from a later
    // provider leaves the earlier fields already set on the activity.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
  }
}
