/*
 * Pairs the event search screen with its presenter: lookups return Observables for the caller to
 * subscribe to, while initialEventImport reports back through the view.
 */
package com.ixroro.ui.event.search

import com.ixroro.model.AppList
import com.ixroro.model.EventSearchItem
import com.ixroro.ui.base.BaseView

import io.reactivex.Observable

interface EventSearchContract {

    interface View : BaseView {
        fun updateAdapter(results: Collection<EventSearchResultItem>?)
        /**
         * One overload per source: search results, and events from a stored app list.
         */
        fun eventClicked(result: EventSearchItem)
        fun eventClicked(result: AppList.Event)
    }

    interface Presenter {
        fun fetchAppList(appId: String): Observable<AppList>
        fun initialEventImport(url: String)
        fun getEvents(query: String): Observable<Collection<EventSearchItem>>
        fun getCurrentWhiteLabelEvents(): Collection<AppList.Event>
        fun getPastWhiteLabelEvents(): Collection<AppList.Event>
    }
}
