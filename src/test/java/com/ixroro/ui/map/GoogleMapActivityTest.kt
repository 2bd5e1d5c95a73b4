/*
 * Drives GoogleMapActivity over an imported event. The first test opens the map from the Info row
 * for the session map and checks the markers, the info window of the first one and the session its
 * info window opens. The second test opens the map with map type 1 after importing conf0 and
 * expects the screen to finish on its own. Each test imports through
 * newDataManager().importAndWait, which must report exactly ["done"] before any screen is built.
 */
package com.ixroro.ui.map

import android.content.Intent
import android.widget.TextView
import com.ixroro.R
import com.ixroro.googleMap
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.infoRowIntent
import com.ixroro.model.SessionResult
import com.ixroro.newDataManager
import com.ixroro.ui.session.SessionActivity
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
class GoogleMapActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun sessionMarkersShowTheirSessionAndOpenIt() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val activity = Robolectric.buildActivity(GoogleMapActivity::class.java, infoRowIntent(R.id.session_map_item)).setup().get()
        // googleMap() gives the test the activity's map, so its markers can be read and clicked
        // directly.
        val map = activity.googleMap()
        // One marker a session, in the colour of its type (Talk #3366CC).
        assertEquals(9, map.markers.size)
        // #3366CC has red 0.2, green 0.4 and blue 0.8, so its hue is 240 - 60 * 0.2 / 0.6 = 220
        // degrees. The tolerance of 1 absorbs float rounding in the marker icon.
        assertEquals(220f, map.markers[0].icon.hue, 1f)

        // The test relies on markers[0] being both the Talk-coloured marker above and the opening
        // keynote, so marker order must follow the imported sessions.
        map.clickMarker(map.markers[0])
        val row = map.infoWindow
        assertEquals("Opening keynote", row.findViewById<TextView>(R.id.title).text)
        assertEquals("9:00am-10:00am", row.findViewById<TextView>(R.id.map_time).text)

        // A tap on the info window, not on the marker, opens SessionActivity. The session travels
        // as a serialized SessionResult under "extra:session:result".
        map.clickInfoWindow(map.markers[0])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, next.component?.className)
        assertEquals("s101", (next.getSerializableExtra("extra:session:result") as SessionResult).id)
    }

    @Test
    fun anEventWithoutAMapClosesTheMap() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf0.events.example"))
        // This intent is built by hand with EXTRA_MAP_TYPE set to 1, instead of coming from an
        // Info row.
        val intent = Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity::class.java).putExtra(GoogleMapActivity.EXTRA_MAP_TYPE, 1)
        val activity = Robolectric.buildActivity(GoogleMapActivity::class.java, intent).setup().get()
        // Finishing can happen after setup returns, so idleUntil keeps polling until isFinishing
        // is true, and its result is asserted so that a timeout fails the test.
        assertTrue(idleUntil { activity.isFinishing })
    }
}
