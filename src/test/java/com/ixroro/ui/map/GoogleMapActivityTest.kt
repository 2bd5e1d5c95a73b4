package com.ixroro.ui.map

import android.content.Intent
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.ixroro.R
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

    private fun mapIn(activity: android.app.Activity): GoogleMap {
        var map: GoogleMap? = null
        activity.findViewById<MapView>(R.id.mapview).getMapAsync { map = it }
        idleUntil { map != null }
        return map!!
    }

    @Test
    fun sessionMarkersShowTheirSessionAndOpenIt() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val activity = Robolectric.buildActivity(GoogleMapActivity::class.java, infoRowIntent(R.id.session_map_item)).setup().get()
        val map = mapIn(activity)
        // One marker a session, in the colour of its type (Talk #3366CC).
        assertEquals(9, map.markers.size)
        assertEquals(220f, map.markers[0].icon.hue, 1f)

        map.clickMarker(map.markers[0])
        val row = map.infoWindow
        assertEquals("Opening keynote", row.findViewById<TextView>(R.id.title).text)
        assertEquals("9:00am-10:00am", row.findViewById<TextView>(R.id.map_time).text)

        map.clickInfoWindow(map.markers[0])
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, next.component?.className)
        assertEquals("s101", (next.getSerializableExtra("extra:session:result") as SessionResult).id)
    }

    @Test
    fun anEventWithoutAMapClosesTheMap() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf0.events.example"))
        val intent = Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity::class.java).putExtra(GoogleMapActivity.EXTRA_MAP_TYPE, 1)
        val activity = Robolectric.buildActivity(GoogleMapActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { activity.isFinishing })
    }

    @Test
    fun aPlaceShowsOneMarkerWithItsInfo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java)
            .putExtra(MapActivity.EXTRA_LATITUDE, 52.3731).putExtra(MapActivity.EXTRA_LONGITUDE, 4.8926)
            .putExtra(MapActivity.EXTRA_TITLE, "Main Hall").putExtra(MapActivity.EXTRA_ADDRESS, "Damrak 1, Amsterdam")
        val map = mapIn(Robolectric.buildActivity(MapActivity::class.java, intent).setup().get())
        assertEquals(1, map.markers.size)
        assertEquals(52.3731, map.markers[0].position.latitude, 1e-6)
        assertTrue(map.markers[0].isInfoWindowShown)
        assertEquals("Main Hall\nDamrak 1, Amsterdam", (map.infoWindow as TextView).text)
    }
}
