/*
 * Serves the splash screen's presenter role by fetching the app list and starting the first event
 * import. fetchAppList sets the host interceptor to null, then requests the list on the IO
 * scheduler and maps the response to the core model. initialEventImport hands the view and URL to
 * DataManager, which reports back through a success callback that opens the schedule and a failure
 * callback that shows an error.
 */
package com.ixroro.ui.splash

import com.ixroro.manager.DataManager
import com.ixroro.model.AppList
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.SchedApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashPresenter @Inject constructor(
        private val view: SplashContract.View,
        private val schedApi: SchedApi,
        private val hostSelectionInterceptor: HostSelectionInterceptor,
        private val dataManager: DataManager
) : SplashContract.Presenter {

    override fun fetchAppList(appId: String): Observable<AppList> {
        // This runs before getAppList is called, so the interceptor's host is already null when
        // the request is built.
        hostSelectionInterceptor.setHost(null)
        return schedApi.getAppList(appId)
                .subscribeOn(Schedulers.io())
                .map { response -> response.toCore() }
    }

    override fun initialEventImport(url: String) {
        dataManager.initialEventImport(
                view,
                url,
                {
                    // The view is touched on Dispatchers.Main whatever thread DataManager uses for
                    // the success callback.
                    GlobalScope.launch(Dispatchers.Main) {
                        view.launchSchedule()
                    }
                },
                {
                    view.showError(
                            "Ran into an issue trying to get event information. Please quit the app and try again."
                    )
                }
        )
    }
}
