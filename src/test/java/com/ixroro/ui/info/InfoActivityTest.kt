/*
 * Checks InfoActivity: which rows it shows, where each row leads, that a pull-to-refresh imports
 * again, and what happens with no event stored. Every test begins with conf1 imported in @Before.
 * The second test then clears the stored preferences and imports conf0, and the third deletes all
 * data so the screen starts EventSearchActivity and finishes. pullRefreshes is shared by the first
 * two tests and compares prefs().lastUpdateTime before and after a pull.
 */
package com.ixroro.ui.info

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.newDataManager
import com.ixroro.nextStarted
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.map.GoogleMapActivity
import com.ixroro.ui.map.VenueMapActivity
import com.ixroro.ui.twitter.TwitterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
        // This import runs for every test, including the two that later clear or delete the stored
        // data.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
    }

    @After fun stop() = server.stop()

    @Test
    fun theEventsInfoShowsItsRowsWhichOpenTheirScreensAndAPullRefreshes() {
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        val rows = listOf(R.id.venue_item, R.id.session_map_item, R.id.twitter_item, R.id.custom_item).map { info.findViewById<View>(it) }
        // The result is not asserted; if the rows never show, the text checks below fail instead.
        idleUntil { rows.all { it.visibility == View.VISIBLE } }
        // The banner image stands for the title.
        assertEquals(View.GONE, info.findViewById<View>(R.id.event_name).visibility)
        assertEquals("Welcome to Conf One 2030!", info.findViewById<TextView>(R.id.message).text.toString().trim())
        assertEquals(listOf("Venue map", "Sessions map", "Twitter", "Getting there"),
            rows.map { it.findViewById<TextView>(R.id.option_text).text.toString() })

        // Each click's started activity is taken right away in row order, so the list lines up
        // with the expected classes.
        val opened = rows.map { row ->
            row.performClick()
            info.nextStarted()?.component?.className
        }
        assertEquals(listOf(VenueMapActivity::class.java, GoogleMapActivity::class.java, TwitterActivity::class.java,
            CustomPageActivity::class.java).map { it.name }, opened)

        pullRefreshes(info)
    }

    @Test
    fun aCustomPageTheServerDoesNotServeStaysHiddenAndAPullStillRefreshes() {
        // As on a fresh install, nothing stored. conf0's config shows a custom page, but the server
        // answers 404 for it, so none is stored.
        App.component().prefs().prefs.edit().clear().commit()
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf0.events.example"))
        // The config does ask for a custom page, so the hidden row below comes from the unserved
        // page and not from the config.
        assertTrue(App.component().prefs().config!!.showCustomPage)
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        assertTrue(idleUntil { info.findViewById<View>(R.id.twitter_item).visibility == View.VISIBLE })
        // The row is GONE rather than shown empty.
        assertEquals(View.GONE, info.findViewById<View>(R.id.custom_item).visibility)
        pullRefreshes(info)
    }

    /** A pull (the layout shows its spinner and tells its listener) imports again and ends the spinner. */
    private fun pullRefreshes(info: InfoActivity) {
        val before = App.component().prefs().lastUpdateTime
        val swipe = info.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Sets the spinner on as the layout would during a pull. Without it, the wait below would
        // pass at once.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The screen must turn the spinner off once the refresh ends.
        assertTrue(idleUntil { !swipe.isRefreshing })
        // A larger lastUpdateTime shows that a new import finished.
        assertTrue(App.component().prefs().lastUpdateTime > before)
    }

    @Test
    fun withoutAStoredEventItGoesBackToSearch() {
        // As after leaving the event: its data deleted, the cache still fresh.
        App.component().prefs().deleteAll()
        val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
        // The result is not asserted; if the screen never finishes, the check of the started
        // activity below still shows where it went.
        idleUntil { info.isFinishing }
        assertEquals(EventSearchActivity::class.java.name, shadowOf(info).nextStartedActivity.component?.className)
    }
}
