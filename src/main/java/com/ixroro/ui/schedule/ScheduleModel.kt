package com.ixroro.ui.schedule

import com.ixroro.R
import com.ixroro.auth.AuthManager
import com.ixroro.extensions.getDisplayDate
import com.ixroro.model.Config
import com.ixroro.model.SessionFilter
import com.ixroro.model.SessionResult
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_schedule_header.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Sessions grouped by day: one section per day, each under a sticky header row.
 */
class ScheduleModel(val sections: List<ScheduleSection>) {

    class ScheduleSection(val scheduleHeaderItem: ScheduleHeaderItem, val scheduleItems: MutableList<ScheduleItem>)

    class ScheduleObject(val sessions: Map<String, SessionResult>, val config: Config, val filter: SessionFilter?) {

        fun toScheduleModel(view: BaseScheduleView, authManager: AuthManager): ScheduleModel =
            ScheduleModel(sessions.values
                .filter { filter == null || matches(it, filter) }
                .sortedWith(compareBy({ it.startTime }, { it.name }))
                .groupBy { it.sortDate }
                .map { (date, daySessions) ->
                    ScheduleSection(ScheduleHeaderItem(date), daySessions.map { ScheduleItem(it, view, config, authManager) }.toMutableList())
                })

        /**
         * A null part of the filter lets every session through; a session passes when one of its
         * types, subtypes and custom filter values (company, audience, subject, area) is not
         * switched off.
         */
        private fun matches(session: SessionResult, filter: SessionFilter): Boolean {
            val types = filter.typeMap.orEmpty()
            val custom = filter.customFilterMap.orEmpty()
            return (filter.date == null || filter.date == session.sortDate) &&
                (filter.venue == null || filter.venue == session.venue) &&
                session.eventType.ifEmpty { listOf(SessionFilter.NO_TYPE) }.any { types[it] != false } &&
                (session.eventSubtype.isEmpty() || session.eventSubtype.any { types[it] != false }) &&
                (session.company + session.audience + session.subject + session.geoArea).let { values ->
                    values.isEmpty() || values.any { custom[it] != false }
                }
        }
    }

    fun deepCopy(): ScheduleModel =
        ScheduleModel(sections.map { ScheduleSection(ScheduleHeaderItem(it.scheduleHeaderItem.date), it.scheduleItems.toMutableList()) })

    /**
     * The last session that has started by now, or the first one when none has started yet.
     */
    fun getMostRecentItem(): ScheduleItem? {
        val items = sections.flatMap { it.scheduleItems }
        val now = LocalDateTime.now()
        return items.lastOrNull { !it.session.startTime.isAfter(now) } ?: items.firstOrNull()
    }
}

class ScheduleHeaderItem(val date: LocalDate) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.date.text = date.getDisplayDate()
    }

    override fun getLayout(): Int = R.layout.item_schedule_header
}
