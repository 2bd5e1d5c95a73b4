/*
 * Checks that choices made in FilterActivity narrow conf1's schedule. The schedule first shows all
 * 13 rows, and its filter icon yields the Intent for FilterActivity. The schedule is paused and
 * stopped while the filter runs as its own activity. "Main Hall" and three type toggles are
 * chosen, and apply finishes the filter. After the schedule restarts, it must show only one
 * matching session under each date.
 */
package com.ixroro.ui.filter

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.importAndWait
import com.ixroro.newDataManager
import com.ixroro.ui.schedule.ScheduleActivity
import com.ixroro.nextStarted
import com.ixroro.ui.schedule.assertRows
import com.ixroro.ui.schedule.rowsOf
import com.ixroro.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J19: the filter of conf1's schedule. */
@RunWith(RobolectricTestRunner::class)
class FilterActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun chosenVenueTypesAndSubtypesLeaveOnlyMatchingSessions() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val controller = Robolectric.buildActivity(ScheduleActivity::class.java).setup()
        val schedule = controller.get()
        // All 13 rows of page 0 must show before filtering, so the later drop to seven rows comes
        // from the filter.
        assertEquals(13, schedule.rowsOf(0) { it.size == 13 }.size)
        schedule.findViewById<View>(R.id.icon_filter).performClick()
        val filterIntent = schedule.nextStarted()!!
        // The schedule is stopped while FilterActivity runs and restarted afterwards, as when one
        // screen covers another; its rows are checked only after that restart.
        controller.pause().stop()

        val filter = Robolectric.buildActivity(FilterActivity::class.java, filterIntent).setup().get()
        val dates = filter.findViewById<Spinner>(R.id.date_spinner)
        val venues = filter.findViewById<Spinner>(R.id.venue_spinner)
        assertEquals(4, dates.adapter.count)
        // The venue list is "All venues" followed by the event's venues, so index 2 is "Main
        // Hall".
        assertEquals(listOf("All venues", "Garden", "Main Hall", "Room A", "Room B"), List(venues.adapter.count) { venues.adapter.getItem(it) })
        val list = filter.findViewById<RecyclerView>(R.id.filter_list)
        // Casting to groupie's GroupAdapter gives each position's FilterToggleItem, so names are
        // read without needing the rows to be laid out.
        val items = List(list.adapter!!.itemCount) { (list.adapter as com.xwray.groupie.GroupAdapter<*>).getItem(it) as FilterToggleItem }
        assertEquals(listOf("Talk", "Keynote", "Lightning", "Workshop", "Beginner", "Advanced", "Social",
            "APIs", "Developers", "Europe", "Everyone", "Initech", "Kotlin", "Testers", "Testing", "Vision"), items.map { it.name })

        // Index 2 in the venue list above is "Main Hall".
        venues.setSelection(2)
        listOf("Lightning", "Workshop", "Social").forEach { name ->
            val at = items.indexOfFirst { it.name == name }
            // Scrolling and then settle() make sure a view holder exists at this position;
            // findViewHolderForAdapterPosition returns null for positions not laid out, which the
            // !! turns into a failure.
            list.scrollToPosition(at)
            settle()
            val row = list.findViewHolderForAdapterPosition(at)!!.itemView
            // Confirms the laid-out row is the intended toggle before clicking it.
            assertEquals(name, row.findViewById<TextView>(R.id.name).text)
            row.findViewById<View>(R.id.toggle_container).performClick()
        }
        filter.findViewById<View>(R.id.apply_filter).performClick()
        assertTrue(filter.isFinishing)

        controller.restart().resume()
        // Seven rows remain instead of 13: each of the three dates keeps a single session.
        val expected = listOf("banner", "# 2030-10-01", "Opening keynote", "# 2030-10-02", "Day two keynote", "# 2030-10-03", "Panel: the future of events")
        schedule.assertRows(0, expected)
    }
}
