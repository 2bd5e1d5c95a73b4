/*
 * A Groupie list row for one Notification that fills the date, title and body views of
 * item_notification; NotificationActivity wraps each result in one.
 */
package com.ixroro.ui.notification

import com.ixroro.R
import com.ixroro.extensions.getDisplayDate
import com.ixroro.model.Notification
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import kotlinx.android.synthetic.main.item_notification.view.*

open class NotificationItem(private val result: Notification) : Item() {
    // Rows are recycled, so bind sets all three fields every time to overwrite any stale text.
    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.itemView.date.text = result.dateSent.getDisplayDate()
        viewHolder.itemView.title.text = result.title
        viewHolder.itemView.notification.text = result.body

    }

    override fun getLayout(): Int {
        return R.layout.item_notification
    }

}
