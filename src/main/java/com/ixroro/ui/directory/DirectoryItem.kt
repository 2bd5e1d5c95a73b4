/*
 * Renders one directory row for a user type. The icon is chosen by type, and the label is looked
 * up in eventStrings by the type's mapKey. Taps on the row are forwarded to the view's openList.
 */
package com.ixroro.ui.directory

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.R
import com.ixroro.model.EventStrings
import com.ixroro.model.UserType
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.item_directory.view.*

open class DirectoryItem(private val userType: UserType, private val view: DirectoryContract.View, private val eventStrings: EventStrings) : Item() {

    @SuppressLint("CheckResult")
    override fun bind(viewHolder: ViewHolder, position: Int) {
        // Every bind adds a new subscription. debounce emits a tap only after 200 ms with no
        // further tap, so a quick burst opens one list. It emits off the main thread, hence
        // observeOn.
        viewHolder.itemView.container.clicks()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    view.openList(userType)
                }

        // Types other than Speaker, Sponsor and Attendee fall back to ic_other.
        val icon = when (userType) {
            UserType.Speaker -> R.drawable.ic_speakers
            UserType.Sponsor -> R.drawable.ic_sponsors
            UserType.Attendee -> R.drawable.ic_attendees
            else -> R.drawable.ic_other
        }
        viewHolder.itemView.item_name.text = eventStrings.mapString(userType.mapKey)
        viewHolder.itemView.directory_image.setImageResource(icon)
    }

    override fun getLayout(): Int = R.layout.item_directory
}
