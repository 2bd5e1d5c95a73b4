/*
 * Tests EventLoginActivity for two private events reached through EventSearchActivity. "Partner
 * Summit 2030" (conf2) shows an email and password form, and "Team Retreat 2030" (conf3) shows a
 * single passwall password. Each test builds the login screen from the Intent the search starts
 * when that row is tapped. The tests cover a wrong password, the button turning off when the
 * password is emptied, entry into the schedule, and the reset and contact links. They also cover a
 * signed-in user whose event import fails, which leaves an error view with links to the organizer
 * and back to the search.
 */
package com.ixroro.ui.event.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.ui.account.WebViewActivity
import com.ixroro.nextStarted
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.shows
import com.ixroro.type
import com.ixroro.ui.event.tapEvent
import com.ixroro.ui.event.tapLink
import com.ixroro.ui.schedule.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J7-J9: the login screen of private events, reached from the search (global flavor). */
@RunWith(RobolectricTestRunner::class)
class EventLoginActivityTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    /**
     * Builds a search screen, types the title into its input and takes the Intent that tapEvent's
     * row tap starts. The login activity is built from that Intent, so it gets the same extras a
     * user would bring.
     */
    private fun openLogin(title: String): EventLoginActivity {
        val search = Robolectric.buildActivity(EventSearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.search_input).setText(title)
        return Robolectric.buildActivity(EventLoginActivity::class.java, search.tapEvent(title)).setup().get()
    }

    @Test
    fun inviteOnlySignInOpensTheSchedule() {
        val login = openLogin("Partner Summit 2030")
        val button = login.findViewById<Button>(R.id.invite_only_login)
        assertTrue(login.findViewById<View>(R.id.email).isShown)
        assertFalse(login.findViewById<View>(R.id.password_passwall).isShown)

        login.type(R.id.email, "jane@example.org")
        login.type(R.id.password_invite_only, "wrong")
        // With both fields filled, the button must turn on even though the password is wrong.
        assertTrue(idleUntil { button.isEnabled })
        button.performClick()
        assertTrue(idleUntil { login.shows("Please check email and password and try again.") })

        // An emptied password field turns the button off again.
        login.type(R.id.password_invite_only, "")
        assertTrue(idleUntil { !button.isEnabled })

        login.type(R.id.password_invite_only, "jane-pass")
        assertTrue(idleUntil { button.isEnabled })
        button.performClick()
        assertEquals(ScheduleActivity::class.java.name, login.nextStarted()?.component?.className)
        // A successful sign-in leads to conf2's config being stored, replacing nothing since no
        // event was imported first.
        assertEquals("conf2", App.component().prefs().config?.confId)
        // The invite-only sign-in also stores the signed-in user, unlike the passwall path below,
        // which is checked only through its token.
        assertEquals("jane", App.component().prefs().loggedInUser?.username)
    }

    @Test
    fun passwallPasswordOpensTheSchedule() {
        val login = openLogin("Team Retreat 2030")
        val button = login.findViewById<Button>(R.id.passwall_enter)
        assertFalse(login.findViewById<View>(R.id.email).isShown)

        login.type(R.id.password_passwall, "retreat2030")
        assertTrue(idleUntil { button.isEnabled })
        button.performClick()
        assertEquals(ScheduleActivity::class.java.name, login.nextStarted()?.component?.className)
        // A non-empty passwallToken shows that the passwall password was accepted and kept in
        // prefs.
        assertTrue(App.component().prefs().passwallToken.isNotEmpty())
        assertEquals("conf3", App.component().prefs().config?.confId)
    }

    @Test
    fun linksResetThePasswordContactTheOrganizerAndLeaveAnEventThatRefuses() {
        val login = openLogin("Partner Summit 2030")

        login.type(R.id.email, "omar@example.org")
        // tapLink clicks the first ClickableSpan at the first occurrence of "Reset"; the reset
        // request uses the address already typed into the email field.
        login.findViewById<TextView>(R.id.invite_only_reset_text).tapLink("Reset")
        assertTrue(idleUntil { login.shows("has been sent to omar@example.org") })

        login.findViewById<TextView>(R.id.subtitle_invite_only).tapLink("Contact")
        val contact = login.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, contact.component?.className)
        // The contact link opens the event's contact page in WebViewActivity, passing the address
        // as "extra:url".
        assertEquals("https://conf2.events.example/contact", contact.getStringExtra("extra:url"))

        // omar signs in but is not invited: the import fails and the error view shows.
        login.type(R.id.password_invite_only, "omar-pass")
        val button = login.findViewById<Button>(R.id.invite_only_login)
        assertTrue(idleUntil { button.isEnabled })
        button.performClick()
        val error = login.findViewById<TextView>(R.id.login_error)
        assertTrue(idleUntil { error.visibility == View.VISIBLE })
        // The main form is made INVISIBLE, not GONE, while the error view shows.
        assertEquals(View.INVISIBLE, login.findViewById<View>(R.id.layout_main).visibility)
        // The failed import leaves no event config stored.
        assertTrue(App.component().prefs().config == null)

        // The error text's "contact" link opens the same contact URL as the subtitle and keeps the
        // login screen open.
        error.tapLink("contact")
        assertEquals("https://conf2.events.example/contact", login.nextStarted()?.getStringExtra("extra:url"))
        assertFalse(login.isFinishing)
        // Only the error's "search" link finishes the login screen.
        error.tapLink("search")
        assertTrue(login.isFinishing)
    }
}
