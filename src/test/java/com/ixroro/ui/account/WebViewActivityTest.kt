/*
 * Starts WebViewActivity with a url extra and a title extra. It then checks that the toolbar shows
 * the title and that the WebView's last loaded URL, read through Robolectric's shadow, is the url.
 */
package com.ixroro.ui.account

import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import org.robolectric.RuntimeEnvironment
import com.ixroro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J15: the web view shows "extra:url" under the title "extra:title". */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun showsTheUrlUnderItsTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("extra:url", "https://conf1.events.example/contact")
            .putExtra("extra:title", "Contact the organizer")
        // setup() runs the lifecycle through resume, so the activity has set its title and loaded
        // the page before the checks.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals("Contact the organizer", web.findViewById<Toolbar>(R.id.toolbar).title)
        // The shadow records loadUrl calls, and lastLoadedUrl is the most recent one.
        assertEquals("https://conf1.events.example/contact", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
