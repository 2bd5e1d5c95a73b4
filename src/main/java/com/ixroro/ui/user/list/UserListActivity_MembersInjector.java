/*
 * Injects a UserListActivity from four Providers: the three base-activity dependencies through
 * BaseActivity_MembersInjector, then the presenter. Build it with the constructor or create() and
 * call injectMembers per activity; each call pulls one value from every provider. The static
 * injectPresenter is shared with DaggerUserListComponent, which calls it with a presenter it
 * builds itself.
 */
package com.ixroro.ui.user.list;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<UserListPresenter> presenterProvider;

  public UserListActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<UserListPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserListActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<UserListPresenter> presenterProvider) {
    return new UserListActivity_MembersInjector(
        analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {
    // Base fields go first and the presenter last, the same order the component uses; provider
    // values are written without null checks.
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so presenter in UserListActivity has to stay visible to this package; a
   * second call overwrites the previous presenter.
   */
  public static void injectPresenter(UserListActivity instance, UserListPresenter presenter) {
    instance.presenter = presenter;
  }
}
