package com.ixroro.ui.session

import android.content.res.Resources
import android.widget.TextView
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.EventStrings
import com.ixroro.model.SessionResult

/**
 * Divides by the system density, so at density 2.0, 10.dp is 5. toInt truncates toward zero.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the system density, so at density 2.0, 10.px is 20.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Label text comes from eventStrings keyed by the status name. A null or blank string hides the
 * label.
 */
fun updateCapacityLabel(seatStatus: SessionResult.SeatStatus, seats: Int, eventStrings: EventStrings?,  capacity_status: TextView) {
    when {
        seatStatus == SessionResult.SeatStatus.Unknown -> capacity_status.gone()
        seatStatus is SessionResult.SeatStatus.Free && seats == 0 -> {
            //Free status without a seat count leaves the label as it is
        }
        else -> {
            val message = eventStrings?.mapString(seatStatus.name)
            if (message.isNotNullOrBlank()) {
                capacity_status.text = message
                capacity_status.visible()
            }
            else capacity_status.gone()
        }
    }
}
