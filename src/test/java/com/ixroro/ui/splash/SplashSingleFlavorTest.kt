/*
 * Checks that the single flavor's first splash, with nothing stored, starts ScheduleActivity and
 * leaves conf1's config and the app's current event list in prefs.
 */
package com.ixroro.ui.splash

import com.ixroro.App
import com.ixroro.nextStarted
import com.ixroro.ui.schedule.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J2: the single flavor opens the first current event of its app list (conf1, public). */
@RunWith(RobolectricTestRunner::class)
class SplashSingleFlavorTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun firstCurrentPublicEventIsImportedAndTheScheduleOpens() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(ScheduleActivity::class.java.name, splash.nextStarted()?.component?.className)
        // conf1 is the first of the three current ids checked below.
        assertEquals("conf1", App.component().prefs().config?.confId)
        // The whole current list is stored, not only the event that was opened.
        assertEquals(listOf("conf1", "conf2", "conf3"), App.component().prefs().appList?.current?.map { it.id })
    }
}
