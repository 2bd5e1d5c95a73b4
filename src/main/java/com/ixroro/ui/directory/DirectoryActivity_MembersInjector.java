/*
 * Injects a DirectoryActivity from four providers: three for the fields it inherits from
 * BaseActivity and one for its presenter. injectMembers takes one value from each provider and
 * sets the inherited fields through the base injector's static setters. It sets the presenter
 * last, through its own setter. DaggerDirectoryComponent calls the static injectPresenter directly
 * with a presenter it has just built, so it never needs the providers held here.
 */
package com.ixroro.ui.directory;

import com.ixroro.analytics.AnalyticsManager;
import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoryActivity_MembersInjector implements MembersInjector<DirectoryActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<DirectoryPresenter> presenterProvider;

  public DirectoryActivity_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DirectoryPresenter> presenterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectoryActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DirectoryPresenter> presenterProvider) {
    return new DirectoryActivity_MembersInjector(analyticsManagerProvider, authManagerProvider, prefManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DirectoryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseActivity_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    // The presenter is assigned after the base fields, the same order DaggerDirectoryComponent
    // follows.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so whatever presenter is passed replaces any
   * earlier one.
   */
  public static void injectPresenter(DirectoryActivity instance, DirectoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
