package com.ixroro.ui.event.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.model.EventSearchItem
import com.ixroro.ui.event.eventTitles
import com.ixroro.ui.event.login.EventLoginActivity
import com.ixroro.ui.event.tapEvent
import com.ixroro.ui.schedule.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J5: event search in the global flavor. */
@RunWith(RobolectricTestRunner::class)
class EventSearchActivityTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    private fun EventSearchActivity.eventImages() = findViewById<RecyclerView>(R.id.event_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.event_image).visibility }
    }

    @Test
    fun searchListsMatchesAndOpensTheTappedEvent() {
        val search = Robolectric.buildActivity(EventSearchActivity::class.java).setup().get()
        val input = search.findViewById<EditText>(R.id.search_input)
        val rules = search.findViewById<View>(R.id.header_search_rules)
        val notFound = search.findViewById<View>(R.id.event_not_found)

        // Under four characters: no request, the rules show.
        input.setText("Con")
        assertTrue(search.eventTitles().isEmpty())
        assertEquals(View.VISIBLE, rules.visibility)
        assertEquals(View.GONE, notFound.visibility)

        input.setText("nothing like it")
        assertTrue(idleUntil { notFound.visibility == View.VISIBLE })

        // Typed into the same text, as a keyboard does. Conf One 2025 has no thumbnail; its row is
        // reused for the next results, which have one.
        input.text.replace(0, input.text.length, "2025")
        assertTrue(idleUntil { search.eventTitles() == listOf("Conf One 2025") })
        assertEquals(listOf(View.GONE), search.eventImages())
        input.text.replace(0, input.text.length, "2030")
        assertTrue(idleUntil { search.eventTitles().size == 3 })
        assertEquals(listOf("Conf One 2030", "Partner Summit 2030", "Team Retreat 2030"), search.eventTitles())
        assertEquals(List(3) { View.VISIBLE }, search.eventImages())
        assertEquals(View.GONE, notFound.visibility)

        // A private event opens the login screen with the search item; the search stays.
        val login = search.tapEvent("Partner Summit 2030")
        assertEquals(EventLoginActivity::class.java.name, login.component?.className)
        assertEquals("https://conf2.events.example", (login.getSerializableExtra("search_item") as EventSearchItem).baseUrl.toString())
        assertFalse(search.isFinishing)

        // A public one is imported, then the schedule opens.
        val schedule = search.tapEvent("Conf One 2030")
        assertEquals(ScheduleActivity::class.java.name, schedule.component?.className)
        assertEquals("conf1", App.component().prefs().config?.confId)
        assertTrue(search.isFinishing)
    }
}
