/*
 * Opens CustomPageActivity from conf1's info row R.id.custom_item and checks three things: the
 * toolbar caption, the hidden event name, and the HTML handed to the WebView. The HTML is read
 * back from the Robolectric shadow's last loadDataWithBaseURL call. The expected data is an image
 * style rule followed by the page's own HTML.
 */
package com.ixroro.ui.info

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
class CustomPageActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun theCustomPageShowsItsCaptionAndHtml() {
        // The custom page comes from this import, so it must finish before the activity is built.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val page = Robolectric.buildActivity(CustomPageActivity::class.java, infoRowIntent(R.id.custom_item)).setup().get()
        assertEquals("Getting there", page.toolbar.title)
        // The event's banner stands for the title.
        assertEquals(View.GONE, page.findViewById<View>(R.id.event_name).visibility)
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals(View.VISIBLE, web.visibility)
        // The page goes in as written, "100%" of the style and all, not as a URL to decode.
        assertEquals("<style>img{display: inline;height: auto;max-width: 100%;}</style>" +
            "<h1>Getting there</h1><p>Take the train to Central Station; the venue is a five-minute walk.</p>",
            shadowOf(web).lastLoadDataWithBaseURL.data)
    }
}
