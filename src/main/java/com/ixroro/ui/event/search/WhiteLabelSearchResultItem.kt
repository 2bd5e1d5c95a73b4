/*
 * Draws the same row layout as the event search item, backed by an AppList.Event whose thumbnail
 * and base URLs are passed straight through. Its image is loaded without corner rounding. bind
 * shows or hides the image, sets title and dates, then routes debounced taps through the host
 * interceptor to the view.
 */
package com.ixroro.ui.event.search

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.App
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.AppList
import com.ixroro.network.HostSelectionInterceptor
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class WhiteLabelSearchResultItem(private val result: AppList.Event, private val view: EventSearchContract.View, private val hostSelectionInterceptor: HostSelectionInterceptor) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_event_search
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {

        if (result.thumbnails.isNotEmpty() && result.thumbnails.first().url.isNotNullOrBlank()) {
            val picassoRequestCreator = App.component().picasso().load(result.thumbnails.first().url)
            picassoRequestCreator.into(viewHolder.itemView.findViewById<ImageView>(R.id.event_image))
            viewHolder.itemView.findViewById<ImageView>(R.id.event_image).visible()
        } else {
            SchedLogger.d("thumbnail image at position $position is empty")
            viewHolder.itemView.findViewById<ImageView>(R.id.event_image).gone()
        }

        viewHolder.itemView.findViewById<TextView>(R.id.name).text = result.title
        viewHolder.itemView.findViewById<TextView>(R.id.dates).text = result.dateRange

        val eventContainer = viewHolder.itemView.findViewById<RelativeLayout>(R.id.event_container)
        // Taps within 300 ms of each other collapse into one, and observeOn moves the handler back
        // to the main thread for the view call.
        eventContainer.clicks().debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    SchedLogger.d("Clicked on ${result.baseUrl}")
                    // The host is switched before the view is notified, so anything the view
                    // starts in eventClicked already sees this event's base URL.
                    hostSelectionInterceptor.setHost(result.baseUrl)
                    view.eventClicked(result)
                }
    }
}
