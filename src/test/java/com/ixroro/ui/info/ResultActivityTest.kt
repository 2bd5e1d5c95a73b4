/*
 * Checks that a SplashActivity launched with ResultActivity.REQUEST_CODE in its intent forwards to
 * ResultActivity once an event is stored. It then checks that ResultActivity sets the notification
 * flag in prefs, starts NotificationActivity and finishes. A StandInServer is started before the
 * test and stopped after it.
 */
package com.ixroro.ui.info

import android.content.Intent
import com.ixroro.App
import com.ixroro.importAndWait
import com.ixroro.newDataManager
import com.ixroro.ui.notification.NotificationActivity
import com.ixroro.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    /**
     * Holds the server started by start() for the current test, so stop() always shuts down the
     * same instance.
     */
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun aNotificationLaunchWithAStoredEventOpensTheNotifications() {
        // The app has started before (its first start clears data of older versions) and holds an event.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // importAndWait must report exactly ["done"]; otherwise no event is stored and the forward
        // below cannot be checked.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))

        // This is the same splash as above, but its launch intent carries the REQUEST_CODE extra
        // with the value 1.
        val launch = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra(ResultActivity.REQUEST_CODE, 1)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The forward is read from the splash's shadow as an intent and is not run, so the test
        // can check where it points before building the next screen.
        val forward = shadowOf(splash).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, forward.component?.className)

        // The forwarded intent goes unchanged to ResultActivity, so whatever extras the splash
        // passed on reach it as in a real launch.
        val result = Robolectric.buildActivity(ResultActivity::class.java, forward).setup().get()
        assertTrue(App.component().prefs().hasNotification)
        assertEquals(NotificationActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)
        assertTrue(result.isFinishing)
    }
}
