/*
 * Supplies SessionContract.Presenter instances by calling SessionModule.presenter with a view, a
 * SchedApi, an AuthManager and a PrefManager. get() delegates to provideInstance, which resolves
 * each Provider once and passes the values to proxyPresenter. proxyPresenter can also be called
 * directly with ready values, which is how DaggerSessionComponent uses it. A null returned by the
 * module method becomes a NullPointerException.
 */
package com.ixroro.ui.session;

import com.ixroro.auth.AuthManager;
import com.ixroro.data.PrefManager;
import com.ixroro.network.SchedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_PresenterFactory implements Factory<SessionContract.Presenter> {
  private final SessionModule module;

  private final Provider<SessionContract.View> viewProvider;

  private final Provider<SchedApi> schedApiProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public SessionModule_PresenterFactory(
      SessionModule module,
      Provider<SessionContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.schedApiProvider = schedApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Nothing is cached. Each get() resolves all four providers again and asks the module for
   * another presenter.
   */
  @Override
  public SessionContract.Presenter get() {
    return provideInstance(module, viewProvider, schedApiProvider, authManagerProvider, prefManagerProvider);
  }

  public static SessionContract.Presenter provideInstance(
      SessionModule module,
      Provider<SessionContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    // Providers are resolved left to right, starting with the view. If one throws, the later
    // providers are not called and the module method never runs.
    return proxyPresenter(module, viewProvider.get(), schedApiProvider.get(), authManagerProvider.get(), prefManagerProvider.get());
  }

  /**
   * The module and providers are fixed for the factory's lifetime because the fields they are
   * stored in are final.
   */
  public static SessionModule_PresenterFactory create(
      SessionModule module,
      Provider<SessionContract.View> viewProvider,
      Provider<SchedApi> schedApiProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new SessionModule_PresenterFactory(module, viewProvider, schedApiProvider, authManagerProvider, prefManagerProvider);
  }

  public static SessionContract.Presenter proxyPresenter(
      SessionModule instance,
      SessionContract.View view,
      SchedApi schedApi,
      AuthManager authManager,
      PrefManager prefManager) {
    // Only the module's result is checked, not its inputs. Null arguments pass straight through to
    // SessionModule.presenter.
    return Preconditions.checkNotNull(
        instance.presenter(view, schedApi, authManager, prefManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
