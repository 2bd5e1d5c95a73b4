/*
 * Binds one session row from a SessionResult, for both the schedule list and a map layout.
 * ScheduleItem is the list entry: its bind passes the config strings and the current login state
 * into the shared bindSessionToView, always with the map layout off. bindSessionToView fills in
 * time, venue, title, attending mark, role lines, type, capacity label and colours, then switches
 * between list and map presentation. Row clicks go to the BaseScheduleView. getPersonString builds
 * each role line from a heading and the people's names.
 */
package com.ixroro.ui.schedule

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapePathModel
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.auth.AuthManager
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.Config
import com.ixroro.model.EventStrings
import com.ixroro.model.Person
import com.ixroro.model.SessionResult
import com.ixroro.model.UserType
import com.ixroro.ui.session.getPx
import com.ixroro.ui.session.updateCapacityLabel
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import java.util.concurrent.TimeUnit

class ScheduleItem(
        val session: SessionResult,
        private val view: BaseScheduleView,
        private val eventConfig: Config,
        private val authManager: AuthManager) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        bindSessionToView(
                session,
                viewHolder.itemView,
                eventConfig.strings,
                view,
                authManager.isAuthenticated(),
                false)
    }

    override fun getLayout(): Int = R.layout.item_session

    companion object {
        /**
         * With the default null view, clicks reach nothing. With isAuthenticated false, the
         * attending check stays hidden whatever the session status is.
         */
        fun bindSessionToView(session: SessionResult, itemView: android.view.View, eventStrings: EventStrings, view: BaseScheduleView? = null, isAuthenticated: Boolean = false, isMap: Boolean = false) {
            // The 300 ms debounce means a burst of taps, such as a quick double tap, produces one
            // onSessionClicked, sent once the taps stop.
            itemView.findViewById<LinearLayout>(R.id.session_item)
                    .clicks()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .subscribe { view?.onSessionClicked(session) }

            // timeCompiled is pipe-separated, and only its last two parts are shown, one per line.
            // For example, "Mon|10:00|11:00" becomes "10:00" above "11:00". The string needs at
            // least two parts for these indexes to exist.
            val times = session.timeCompiled.split('|')
            itemView.findViewById<TextView>(R.id.time)
                    .text = "%s\n%s".format(times[times.size - 2], times[times.size - 1])
            itemView.findViewById<TextView>(R.id.location)
                    .apply {
                        text = session.venue
                        // The venue keeps the current text colour but with alpha 128 of 255, which
                        // is about half opacity.
                        setTextColor(ColorUtils.setAlphaComponent(currentTextColor, 128))
                    }
            itemView.findViewById<TextView>(R.id.title)
                    .text = session.name
            // The check mark needs both an attending status and a signed-in user.
            if (SessionResult.Status.isAttending(session.status) && isAuthenticated) {
                itemView.findViewById<ImageView>(R.id.attending_check).visible()
            } else {
                itemView.findViewById<ImageView>(R.id.attending_check).gone()
            }

            // Role lines are collected here in a fixed order: moderators, exhibitors, speakers,
            // artists, sponsors. A newline is added only when the builder already holds text.
            // Roles that yield a blank string add no empty line, and the first line has no leading
            // break.
            val personCompiled = StringBuilder()
            // Each heading is the event's own label for the role, looked up through mapString with
            // the UserType key, followed by ": ".
            val moderatorString = eventStrings.mapString(UserType.Moderator.mapKey) + ": "
            getPersonString(moderatorString, session.moderators.toTypedArray()).also {
                if (it.isNotNullOrBlank()) {
                    if (personCompiled.isNotEmpty()) personCompiled.appendln()
                    personCompiled.append(it)
                }
            }
            val exhibitorString = eventStrings.mapString(UserType.Exhibitor.mapKey) + ": "
            getPersonString(exhibitorString, session.exhibitors.toTypedArray()).also {
                if (it.isNotNullOrBlank()) {
                    if (personCompiled.isNotEmpty()) personCompiled.appendln()
                    personCompiled.append(it)
                }
            }
            val speakerString = eventStrings.mapString(UserType.Speaker.mapKey) + ": "
            // Only speakers pass isSpeaker, so only speakers are sorted by customOrder. The other
            // roles keep their list order.
            getPersonString(speakerString, session.speakers.toTypedArray(), isSpeaker = true).also {
                if (it.isNotNullOrBlank()) {
                    if (personCompiled.isNotEmpty()) personCompiled.appendln()
                    personCompiled.append(it)
                }
            }
            val artistString = eventStrings.mapString(UserType.Artist.mapKey) + ": "
            getPersonString(artistString, session.artists.toTypedArray()).also {
                if (it.isNotNullOrBlank()) {
                    if (personCompiled.isNotEmpty()) personCompiled.appendln()
                    personCompiled.append(it)
                }
            }

            val sponsorString = eventStrings.mapString(UserType.Sponsor.mapKey) + ": "
            getPersonString(sponsorString, session.sponsors.toTypedArray()).also {
                if (it.isNotNullOrBlank()) {
                    if (personCompiled.isNotEmpty()) personCompiled.appendln()
                    personCompiled.append(it)
                }
            }

            // The speakers view is hidden when no role produced a line.
            if (personCompiled.isNotBlank()) {
                itemView.findViewById<TextView>(R.id.speakers)
                        .apply {
                            text = personCompiled.toString()
                            visible()
                        }
            } else {
                itemView.findViewById<TextView>(R.id.speakers)
                        .gone()
            }

            // Only the first event type is shown, and the label is hidden when the session has
            // none.
            if (session.eventType.isEmpty()) {
                itemView.findViewById<TextView>(R.id.session_type).gone()
            } else {
                itemView.findViewById<TextView>(R.id.session_type)
                        .apply {
                            visible()
                            text = session.eventType.asIterable().first()
                        }
            }
            val seatStatus = session.seatStatus
            val availableSeats = session.availableSeats
            updateCapacityLabel(seatStatus, availableSeats, eventStrings, itemView.findViewById<TextView>(R.id.capacity_status))
            // Falls back to 0 (transparent) when the session color cannot be parsed
            val colorInt: Int = try {
                Color.parseColor(session.colorString)
            } catch (e: Exception) {
                SchedLogger.e(e, "Unable to parse ${session.colorString} into color")
                0
            }
            itemView.findViewById<RelativeLayout>(R.id.main_view).setBackgroundColor(colorInt)
            // The time column uses the session colour at alpha 153, which is 60 percent of 255,
            // over the fully coloured row background.
            itemView.findViewById<TextView>(R.id.time).setBackgroundColor(ColorUtils.setAlphaComponent(colorInt, 153))

            // In map mode the time column is hidden and the row becomes a shape with rounded
            // corners, radius getPx(5), tinted with the session colour. clipToOutline clips the
            // children to those corners. The time is shown from sessionTime in map_time instead.
            if (isMap) {
                itemView.findViewById<TextView>(R.id.time).gone()
                val shapeAppearanceModel = ShapePathModel().apply {
                    setAllCorners(RoundedCornerTreatment(getPx(5)))
                }
                itemView.findViewById<RelativeLayout>(R.id.main_view).apply {
                    background = MaterialShapeDrawable(shapeAppearanceModel).apply {
                        setTint(colorInt)
                    }
                    clipToOutline = true
                }
                itemView.findViewById<TextView>(R.id.map_time).apply {
                    text = session.sessionTime
                    visible()
                }
            } else {
                // Each mode sets both time labels, so their visibility never depends on how this
                // view was bound before.
                itemView.findViewById<TextView>(R.id.time).visible()
                itemView.findViewById<TextView>(R.id.map_time).gone()
            }
        }

        /**
         * Returns "" for an empty array, which makes the caller skip that role. Otherwise it
         * returns the heading followed by the names joined with ", ". For example, heading
         * "Speaker: " with B (customOrder 2) and A (customOrder 1) and isSpeaker set gives
         * "Speaker: A, B".
         */
        private fun getPersonString(roleHeading: String, persons: Array<Person>?, isSpeaker: Boolean = false): String {
            var compiledListOfPeople = roleHeading

            if (persons != null && persons.isEmpty()) {
                return ""
            } else if (isSpeaker) {
                persons?.let {
                    it.sortedBy { person ->
                        person.customOrder
                    }.forEach { person ->
                        compiledListOfPeople += person.name + ", "
                    }
                }
                // Only the trailing separator after the last name is removed. The heading ends in
                // ": ", so it is left as is.
                compiledListOfPeople = compiledListOfPeople.removeSuffix(", ")
                return compiledListOfPeople
            } else {
                persons?.let {
                    persons.indices.forEach {
                        compiledListOfPeople += persons[it].name + ", "
                    }
                }
                compiledListOfPeople = compiledListOfPeople.removeSuffix(", ")
                return compiledListOfPeople
            }
        }
    }
}
