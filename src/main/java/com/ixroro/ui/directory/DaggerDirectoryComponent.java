/*
 * Assembles the object graph for DirectoryActivity from a DirectoryModule and an AppComponent. The
 * Builder requires both before build, and the component copies them into its fields. Each inject
 * call then constructs a fresh AuthManager, the DataManager with all its interactors, and a
 * DirectoryPresenter, and takes prefs, analytics and the host interceptor from the AppComponent.
 * Nothing is cached between calls, so each getter builds new objects every time it runs.
 */
package com.ixroro.ui.directory;

import com.ixroro.auth.AuthManager;
import com.ixroro.datasource.RemoteConfigDatasource;
import com.ixroro.di.component.AppComponent;
import com.ixroro.interactor.config.GetConfig;
import com.ixroro.interactor.map.GetMap;
import com.ixroro.interactor.page.GetCustomPage;
import com.ixroro.interactor.session.GetMySessions;
import com.ixroro.interactor.session.GetSessions;
import com.ixroro.interactor.user.GetUsers;
import com.ixroro.manager.DataManager;
import com.ixroro.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDirectoryComponent implements DirectoryComponent {
  private DirectoryModule directoryModule;

  private AppComponent appComponent;

  private DaggerDirectoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new AuthManager on every call. injectDirectoryActivity and getDataManager each call
   * it, so the activity and its DataManager hold two separate AuthManager objects.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each of the six interactor getters below calls this, so one DataManager ends up with six
   * distinct RemoteConfigDatasource objects, each wrapping whatever schedCoroutineApi returns at
   * that call.
   */
  private RemoteConfigDatasource getRemoteConfigDatasource() {
    return new RemoteConfigDatasource(Preconditions.checkNotNull(appComponent.schedCoroutineApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetConfig getGetConfig() {
    return new GetConfig(getRemoteConfigDatasource());
  }

  private GetUsers getGetUsers() {
    return new GetUsers(getRemoteConfigDatasource());
  }

  private GetMap getGetMap() {
    return new GetMap(getRemoteConfigDatasource());
  }

  private GetCustomPage getGetCustomPage() {
    return new GetCustomPage(getRemoteConfigDatasource());
  }

  private GetSessions getGetSessions() {
    return new GetSessions(getRemoteConfigDatasource());
  }

  private GetMySessions getGetMySessions() {
    return new GetMySessions(getRemoteConfigDatasource());
  }

  /**
   * Argument positions must match the DataManager constructor: auth, prefs, analytics, host
   * interceptor, then the six interactors. If any AppComponent method returns null, checkNotNull
   * throws a NullPointerException with the message shown here.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  /**
   * The view is read from the DirectoryModule through proxyView, so the presenter is bound to
   * whichever view that module was created with.
   */
  private DirectoryPresenter getDirectoryPresenter() {
    return new DirectoryPresenter(DirectoryModule_ViewFactory.proxyView(directoryModule), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), getDataManager());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.directoryModule = builder.directoryModule;
  }

  @Override
  public void inject(DirectoryActivity activity) {
    injectDirectoryActivity(activity);
  }

  /**
   * Sets the inherited BaseActivity fields before the presenter. If an AppComponent lookup returns
   * null partway through, the exception leaves the activity partly injected.
   */
  private DirectoryActivity injectDirectoryActivity(DirectoryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    DirectoryActivity_MembersInjector.injectPresenter(instance, getDirectoryPresenter());
    return instance;
  }

  public static final class Builder {
    private DirectoryModule directoryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run only here, so a Builder missing a part fails at build time rather than when
     * a setter is called. The module is checked before the AppComponent.
     */
    public DirectoryComponent build() {
      if (directoryModule == null) {
        throw new IllegalStateException(DirectoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDirectoryComponent(this);
    }

    public Builder directoryModule(DirectoryModule directoryModule) {
      // A null argument fails immediately here, so build only ever sees null for a part that was
      // never supplied.
      this.directoryModule = Preconditions.checkNotNull(directoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
