/*
 * Injects a UserDetailActivity from five Providers: the three base-activity dependencies, then the
 * presenter and Picasso. injectMembers draws one value from each provider per call. The two static
 * setters it uses for the detail fields are also called directly by DaggerUserDetailComponent, so
 * both paths write the same fields the same way.
 */
package com.ixroro.ui.user.detail;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailActivity_MembersInjector
    implements MembersInjector<UserDetailActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * Supplies the presenter on each injection; whether it builds a new one or reuses one is up to
   * this provider, not this class.
   */
  private final Provider<UserDetailPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public UserDetailActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<UserDetailPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UserDetailActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<UserDetailPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new UserDetailActivity_MembersInjector(
        analyticsManagerProvider,
        authManagerProvider,
        prefManagerProvider,
        presenterProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(UserDetailActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // Base fields are written before the detail fields, matching the order
    // DaggerUserDetailComponent uses.
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Plain field write with no null check; it compiles only because presenter is visible within the
   * package, so that field in UserDetailActivity must not be made private.
   */
  public static void injectPresenter(
      UserDetailActivity instance, UserDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(UserDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
