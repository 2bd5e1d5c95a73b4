/*
 * Groupie list row that shows a fixed title string in the event search list.
 */
package com.ixroro.ui.event.search

import android.widget.TextView
import com.ixroro.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class EventSearchHeaderItem(private val title: String) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_event_search_header
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Looks up the title TextView on every bind and sets the text given at construction.
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = title
    }
}
