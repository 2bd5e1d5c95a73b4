/*
 * Pairs the splash view, which adds nothing to BaseView, with a presenter that fetches an AppList
 * as an Observable by app id and starts an event import from a URL.
 */
package com.ixroro.ui.splash

import com.ixroro.model.AppList
import com.ixroro.ui.base.BaseView

import io.reactivex.Observable

interface SplashContract {

    interface View : BaseView

    interface Presenter {
        fun fetchAppList(appId: String): Observable<AppList>
        fun initialEventImport(url: String)
    }
}
