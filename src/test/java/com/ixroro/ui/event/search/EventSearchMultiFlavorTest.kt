/*
 * Checks EventSearchActivity in the multi flavor, where it shows a branded list of six rows: the
 * headers "Current" and "Past", each followed by its events. Tapping a private event starts
 * EventLoginActivity with an AppList.Event under "app_list_item". A login screen built from that
 * Intent must show the event's name and the passwall field.
 */
package com.ixroro.ui.event.search

import android.view.View
import android.widget.TextView
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.model.AppList
import com.ixroro.ui.event.eventTitles
import com.ixroro.ui.event.login.EventLoginActivity
import com.ixroro.ui.event.tapEvent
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

/** J6: the branded list of the multi flavor; a private event opens its login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // room for all six rows
class EventSearchMultiFlavorTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun brandedListOpensThePrivateEventsLogin() {
        // Not started from the splash: the screen fetches the app list itself.
        val search = Robolectric.buildActivity(EventSearchActivity::class.java).setup().get()
        // Six rows are awaited because headers count as rows; eventTitles reads a header's title
        // view and an event's name view.
        assertTrue(idleUntil { search.eventTitles().size == 6 })
        assertEquals(listOf("Current", "Conf One 2030", "Partner Summit 2030", "Team Retreat 2030", "Past", "Conf One 2025"),
            search.eventTitles())

        val toLogin = search.tapEvent("Team Retreat 2030")
        assertEquals(EventLoginActivity::class.java.name, toLogin.component?.className)
        // This extra's baseUrl is compared as a String, while the search flavor's
        // EventSearchItem.baseUrl needs toString().
        assertEquals("https://conf3.events.example", (toLogin.getSerializableExtra("app_list_item") as AppList.Event).baseUrl)

        val login = Robolectric.buildActivity(EventLoginActivity::class.java, toLogin).setup().get()
        assertEquals("Team Retreat 2030", login.findViewById<View>(R.id.event).findViewById<TextView>(R.id.name).text)
        // Team Retreat 2030 is the passwall event, so its single password field is shown instead
        // of the email form.
        assertTrue(login.findViewById<View>(R.id.password_passwall).isShown)
    }
}
