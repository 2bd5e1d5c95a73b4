/*
 * Follows the multi flavor from its first start. The splash stores the app list in prefs and
 * starts EventSearchActivity, which lists current and past events under section rows. Tapping an
 * event opens the schedule, and a new splash then goes straight to the schedule. Each step depends
 * on prefs written by the one before, so the order matters.
 */
package com.ixroro.ui.splash

import com.ixroro.App
import com.ixroro.idleUntil
import com.ixroro.ui.event.eventTitles
import com.ixroro.nextStarted
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.event.tapEvent
import com.ixroro.ui.schedule.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

/** J3: the multi flavor stores its app list and opens the branded list; later starts go to the schedule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // room for all six rows
class SplashMultiFlavorTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun appListIsStoredAndTheBrandedListOpensThenTheSchedule() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toSearch = splash.nextStarted()!!
        assertEquals(EventSearchActivity::class.java.name, toSearch.component?.className)
        // Only the past ids are checked here; the current events show up in the list below.
        assertEquals(listOf("conf0"), App.component().prefs().appList?.past?.map { it.id })

        // The search screen is built from the intent the splash started, so it gets the splash's
        // extras.
        val search = Robolectric.buildActivity(EventSearchActivity::class.java, toSearch).setup().get()
        // Six rows means two section rows and four events. The h800dp height lets all of them lay
        // out at once, so eventTitles() can see them.
        assertTrue(idleUntil { search.eventTitles().size == 6 })
        assertEquals(listOf("Current", "Conf One 2030", "Partner Summit 2030", "Team Retreat 2030", "Past", "Conf One 2025"),
            search.eventTitles())
        // tapEvent returns the intent the tap started, which must be the schedule.
        assertEquals(ScheduleActivity::class.java.name, search.tapEvent("Conf One 2030").component?.className)

        // With list and config stored, the next start opens the schedule.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(ScheduleActivity::class.java.name, again.nextStarted()?.component?.className)
    }
}
