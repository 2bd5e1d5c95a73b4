/*
 * Draws one event search result row in a Groupie list and turns taps on it into navigation. bind
 * loads the first thumbnail with rounded corners, or hides the image when there is no usable URL.
 * It then fills in the title and date range and wires a debounced click. That click points
 * HostSelectionInterceptor at the event's base URL before passing the event to the view.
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
import com.ixroro.model.EventSearchItem
import com.ixroro.network.HostSelectionInterceptor
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import java.util.concurrent.TimeUnit

class EventSearchResultItem(private val result: EventSearchItem, private val view: EventSearchContract.View, private val hostSelectionInterceptor: HostSelectionInterceptor) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_event_search
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {

        // The first thumbnail is used only when the list is non-empty and its URL text is not
        // blank; otherwise the image is set to gone so the row collapses around the text.
        if (result.thumbnails.isNotEmpty() && result.thumbnails.first().url.toString().isNotNullOrBlank()) {
            val picassoRequestCreator = App.component().picasso().load(result.thumbnails.first().url.toString()).transform(RoundedCornersTransformation(8,0))
            picassoRequestCreator.into(viewHolder.itemView.findViewById<ImageView>(R.id.event_image))
            viewHolder.itemView.findViewById<ImageView>(R.id.event_image).visible()
        } else {
            SchedLogger.d("thumbnail image at position $position is empty")
            viewHolder.itemView.findViewById<ImageView>(R.id.event_image).gone()
        }

        viewHolder.itemView.findViewById<TextView>(R.id.name).text = result.title
        viewHolder.itemView.findViewById<TextView>(R.id.dates).text = result.dateRange

        val eventContainer = viewHolder.itemView.findViewById<RelativeLayout>(R.id.event_container)
        // debounce emits only after 300 ms with no further click, so a burst of taps yields one
        // event; it delivers on a background scheduler, hence observeOn main thread before calling
        // the view.
        eventContainer.clicks().debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    SchedLogger.d("Clicked on ${result.baseUrl}")
                    hostSelectionInterceptor.setHost(result.baseUrl.toString())
                    view.eventClicked(result)
                }
    }
}
