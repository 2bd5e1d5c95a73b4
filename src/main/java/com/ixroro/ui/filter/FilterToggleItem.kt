/*
 * Draws a filter row with a name, an optional colored avatar and an on/off switch for a Groupie
 * list. The item holds isToggleOn, so each bind restores the switch from it. Row taps are
 * forwarded to the switch, so both paths flip the same state.
 */
package com.ixroro.ui.filter

import android.graphics.Color
import android.widget.ImageView
import android.widget.Space
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.ui.widget.CircleOutlineProvider
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

class FilterToggleItem(val name: String, isOn: Boolean, private val colorString: String? = null, private val subItem: Boolean = false) : Item() {

    /**
     * Seeded from isOn and flipped on each switch click.
     */
    var isToggleOn: Boolean = isOn
    override fun getLayout(): Int {
        return R.layout.item_filter_toggle
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {

        // If parsing fails, color stays 0, a fully transparent ARGB value, so the avatar is still
        // shown but its background is invisible.
        var color = 0
        if (colorString.isNotNullOrBlank()) {
            try {
                color = Color.parseColor(colorString)
            } catch (e: Exception) {
                SchedLogger.e(e, "Unable to parse $colorString into color")
            }
            val avatar = viewHolder.itemView.findViewById<ImageView>(R.id.avatar)
            avatar.setBackgroundColor(color)
            avatar.visible()
            avatar.outlineProvider = CircleOutlineProvider()
            // With clipToOutline the avatar's background is clipped to the outline
            // CircleOutlineProvider supplies.
            avatar.clipToOutline = true
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.avatar).gone()
            val name = viewHolder.itemView.findViewById<TextView>(R.id.name)
            (name.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
            // Reassigning layoutParams makes the view request a new layout, so the zeroed start
            // margin takes effect once the avatar is gone.
            name.layoutParams = (name.layoutParams as ConstraintLayout.LayoutParams)
        }

        if (subItem) {
            viewHolder.itemView.findViewById<Space>(R.id.space).visible()
        } else {
            viewHolder.itemView.findViewById<Space>(R.id.space).gone()
        }

        // Here name is the item's property; the local TextView also called name exists only inside
        // the else block.
        viewHolder.itemView.findViewById<TextView>(R.id.name).text = name
        viewHolder.itemView.findViewById<Switch>(R.id.toggle).isChecked = isToggleOn
        val toggleContainer = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.toggle_container)

        // Tapping the row acts like tapping the switch itself
        toggleContainer.clicks().subscribe {
            viewHolder.itemView.findViewById<Switch>(R.id.toggle).performClick()
        }
        viewHolder.itemView.findViewById<Switch>(R.id.toggle).clicks().subscribe {
            isToggleOn = !isToggleOn
        }
    }
}
