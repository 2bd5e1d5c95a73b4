/*
 * Renders the schedule list's header banner from the event config held by prefManager. When the
 * config has a banner URL, Picasso loads that image into the banner and the event name is hidden.
 * Otherwise the banner gets a solid background colour and the event name shows the config title.
 */
package com.ixroro.ui.schedule

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixroro.App
import com.ixroro.R
import com.ixroro.data.PrefManager
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class ScheduleBannerItem(val prefManager: PrefManager) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val config = prefManager.config
        // A null config fails this check, so the title branch runs. There the title is read
        // null-safely, and the TextView then shows no text.
        if (config?.bannerUrl.isNotNullOrBlank()) {
            App.component().picasso()
                    .load(config?.bannerUrl)
                    .into(viewHolder.itemView.findViewById<ImageView>(R.id.banner))
            viewHolder.itemView.findViewById<ImageView>(R.id.banner).visible()
            viewHolder.itemView.findViewById<TextView>(R.id.event_name).gone()
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.banner)
                    .background = ColorDrawable(ContextCompat.getColor(viewHolder.containerView.context, R.color.banner_background))
            viewHolder.itemView.findViewById<TextView>(R.id.event_name).visible()
            viewHolder.itemView.findViewById<TextView>(R.id.event_name).text = prefManager.config?.title
        }
    }

    override fun getLayout(): Int = R.layout.item_schedule_banner
}
