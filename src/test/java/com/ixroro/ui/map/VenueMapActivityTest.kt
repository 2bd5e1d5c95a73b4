/*
 * Checks that VenueMapActivity, opened through the Info row for the venue, shows the imported
 * event's venue map file in its WebView. The photo view must stay hidden, the WebView must load
 * the file under the event's host, and the toolbar title must be "Venue Map".
 */
package com.ixroro.ui.map

import android.view.View
import android.webkit.WebView
import com.ixroro.R
import com.ixroro.importAndWait
import com.ixroro.infoRowIntent
import com.ixroro.newDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VenueMapActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun theVenueMapFileShowsInAWebView() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val map = Robolectric.buildActivity(VenueMapActivity::class.java, infoRowIntent(R.id.venue_item)).setup().get()
        val web = map.findViewById<WebView>(R.id.web_view)
        // Both visibilities are compared as one list, so a failure reports the WebView and the
        // photo view together. A PDF file is expected to go to the WebView, not the photo view.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(web.visibility, map.findViewById<View>(R.id.photo_view).visibility))
        // lastLoadedUrl is what Robolectric's WebView shadow recorded, so this checks the URL that
        // was requested without any page being rendered.
        assertEquals("https://conf1.events.example/assets/venue-map.pdf", shadowOf(web).lastLoadedUrl)
        assertEquals("Venue Map", map.toolbar.title)
    }
}
