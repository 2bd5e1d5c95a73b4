/*
 * Wires an InfoActivity. Besides the three base-activity fields, it builds an InfoPresenter and a
 * DataManager from the parent AppComponent and the InfoModule's view. Nothing is cached: each
 * getter constructs a fresh object, so one inject call builds a whole object tree from scratch.
 * The chain runs from appComponent.schedCoroutineApi() into RemoteConfigDatasource, then into six
 * interactors, then into DataManager, and from there into the presenter. Both infoModule and
 * appComponent must be set on the builder before build(), otherwise build throws.
 */
package com.ixroro.ui.info;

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

public final class DaggerInfoComponent implements InfoComponent {
  private InfoModule infoModule;

  private AppComponent appComponent;

  private DaggerInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AuthManager getAuthManager() {
    return new AuthManager(Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Every interactor getter below calls this. As a result, a single DataManager holds six
   * interactors, each backed by its own RemoteConfigDatasource instance.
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
   * Argument order must match the DataManager constructor: auth manager, prefs, analytics,
   * host-selection interceptor, then the config, users, map, custom page, sessions and my-sessions
   * interactors.
   */
  private DataManager getDataManager() {
    return new DataManager(getAuthManager(), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.hostSelectionInterceptor(), "Cannot return null from a non-@Nullable component method"), getGetConfig(), getGetUsers(), getGetMap(), getGetCustomPage(), getGetSessions(), getGetMySessions());
  }

  private InfoPresenter getInfoPresenter() {
    // The view comes from InfoModule_ViewFactory.proxyView, which rejects a null view from the
    // module before the presenter is built.
    return new InfoPresenter(InfoModule_ViewFactory.proxyView(infoModule), Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"), getDataManager());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.infoModule = builder.infoModule;
  }

  @Override
  public void inject(InfoActivity activity) {
    injectInfoActivity(activity);
  }

  private InfoActivity injectInfoActivity(InfoActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectAuthManager(instance, getAuthManager());
    BaseActivity_MembersInjector.injectPrefManager(instance, Preconditions.checkNotNull(appComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    InfoActivity_MembersInjector.injectPresenter(instance, getInfoPresenter());
    // getDataManager runs once inside getInfoPresenter and again here. The activity's dataManager
    // and the presenter's are therefore two separate instances, each with its own interactor tree.
    InfoActivity_MembersInjector.injectDataManager(instance, getDataManager());
    return instance;
  }

  public static final class Builder {
    private InfoModule infoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public InfoComponent build() {
      // infoModule is checked first, so when both are missing the message names InfoModule.
      if (infoModule == null) {
        throw new IllegalStateException(InfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoComponent(this);
    }

    public Builder infoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
