/*
 * Checks the two ways out of SplashActivity. With nothing stored, clicking the search bar starts
 * EventSearchActivity. With an imported event's config stored, the splash starts ScheduleActivity
 * on its own. The second test runs one splash first so that first-start handling is done before
 * the import.
 */
package com.ixroro.ui.splash

import android.view.Window
import com.ixroro.R
import com.ixroro.importAndWait
import com.ixroro.newDataManager
import com.ixroro.nextStarted
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.schedule.ScheduleActivity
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
class SplashActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    @Test
    fun withoutConfigTheSearchBarOpensEventSearch() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // BaseActivity set the window up for its fade transitions.
        assertTrue(splash.window.hasFeature(Window.FEATURE_CONTENT_TRANSITIONS))

        // The click is what starts the search; the splash does not move on by itself here.
        splash.findViewById<android.view.View>(R.id.searchbar).performClick()

        assertEquals(EventSearchActivity::class.java.name, splash.nextStarted()?.component?.className)
    }

    @Test
    fun aStoredConfigOpensTheSchedule() {
        // The first start finds no config; then an event is imported as the app imports it.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The import must report exactly ["done"] for a config to be stored.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))

        // A fresh splash reads the stored config and needs no click to move on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The next started activity is read from the splash's shadow, without running it.
        assertEquals(ScheduleActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
