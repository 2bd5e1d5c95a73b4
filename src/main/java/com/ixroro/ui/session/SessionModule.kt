/*
 * Gives Dagger the activity both as itself and as SessionContract.View, and builds a new
 * SessionPresenter around that view with the injected API, auth and preference objects.
 */
package com.ixroro.ui.session

import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.network.SchedApi
import dagger.Module
import dagger.Provides

@Module
class SessionModule(val activity: SessionActivity) {

    @Provides
    fun activity(): SessionActivity = activity

    @Provides
    fun view(): SessionContract.View = activity

    @Provides
    fun presenter(view: SessionContract.View, schedApi: SchedApi, authManager: AuthManager, prefManager: PrefManager): SessionContract.Presenter = SessionPresenter(view, schedApi, authManager, prefManager)
}
