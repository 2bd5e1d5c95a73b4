/*
 * Serves the event search screen: fetchAppList and getEvents return Observables that map network
 * responses to core models, the white-label lists come from stored preferences, and
 * initialEventImport hands the chosen URL to DataManager with callbacks to the view.
 */
package com.ixroro.ui.event.search

import com.ixroro.data.PrefManager
import com.ixroro.manager.DataManager
import com.ixroro.model.AppList
import com.ixroro.model.EventSearchItem
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.SchedApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class EventSearchPresenter @Inject constructor(
        private val view: EventSearchContract.View,
        private val schedApi: SchedApi,
        private val prefManager: PrefManager,
        private val dataManager: DataManager,
        private val hostSelectionInterceptor: HostSelectionInterceptor
) : EventSearchContract.Presenter {

    override fun fetchAppList(appId: String): Observable<AppList> {
        // Clears the host on the shared interceptor before each request; getEvents does the same.
        hostSelectionInterceptor.host = null
        // Only subscribeOn is set, so the request and map run on IO and subscribers need observeOn
        // before touching views.
        return schedApi.getAppList(appId)
                .subscribeOn(Schedulers.io())
                .map { response -> response.toCore() }
    }

    override fun getEvents(query: String): Observable<Collection<EventSearchItem>> {
        hostSelectionInterceptor.host = null
        return schedApi.getEventSearch(query)
                .subscribeOn(Schedulers.io())
                .map { response -> response.toCore() }
    }

    /**
     * Empty when no app list is stored.
     */
    override fun getCurrentWhiteLabelEvents(): Collection<AppList.Event> = prefManager.appList?.current ?: emptyList()

    override fun getPastWhiteLabelEvents(): Collection<AppList.Event> = prefManager.appList?.past ?: emptyList()

    override fun initialEventImport(url: String) {
        // Success opens the schedule; any failure shows the same fixed message.
        dataManager.initialEventImport(
                view,
                url,
                { view.launchSchedule() },
                { view.showError("Ran into an issue trying to get event information. Please try again.") }
        )
    }
}
