/*
 * Routes the splash screen from a fetched AppList: it picks the first current event, or else the
 * first past one. It then either imports that event directly or opens the login screen with it.
 */
package com.ixroro.ui.splash

import android.content.Intent

import com.ixroro.model.AppList
import com.ixroro.ui.event.login.EventLoginActivity

import io.reactivex.functions.Consumer

internal class AppListConsumer(private val splashActivity: SplashActivity) : Consumer<AppList> {

    override fun accept(appList: AppList) {
        // When current is empty, past must hold an entry, since first() throws on an empty list.
        val event = if(appList.current.isNotEmpty()) {
            appList.current.first()
        } else {
            appList.past.first()
        }

        // Only an event needing neither passwall nor login is saved and imported straight away;
        // any privacy requirement sends it to login instead.
        if (!event.privacy.requiresPasswall && !event.privacy.requiresLogin) {
            splashActivity.prefManager.appList = appList
            splashActivity.presenter.initialEventImport(event.baseUrl)
        } else {
            val intent = Intent(this.splashActivity, EventLoginActivity::class.java)
            intent.putExtra("app_list_item", event)

            splashActivity.launchActivity(EventLoginActivity::class.java, intent = intent)
        }

    }
}
