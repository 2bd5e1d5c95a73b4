/*
 * Drives the sign-in and sign-up screen under Robolectric against StandInServer, with the public
 * event at conf1.events.example imported before each test. The sign-in test goes through four
 * steps in order. A blank email is refused, and a wrong password is refused while the event's data
 * stays in place. The forgot-password link opens ResetPasswordActivity, and the right password
 * opens the Intent passed as "extra:destination" and stores the user. The sign-up test checks that
 * a taken email is refused, then that a new account opens MyAccountActivity and can sign in
 * through schedApi; results are read from App.component().prefs().
 */
package com.ixroro.ui.auth

import android.content.Intent
import android.widget.EditText
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.model.SessionResult
import com.ixroro.newDataManager
import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.nextStarted
import com.ixroro.shows
import com.ixroro.type
import com.ixroro.ui.schedule.ScheduleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** J11: the authentication screen on the public event conf1. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {

    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
        // The import must report exactly one "done" entry, because both tests depend on conf1's
        // config and sessions already being stored in prefs.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
    }

    @After fun stop() = server.stop()

    @Test
    fun signInLoadsTheUserImportsAndOpensTheDestination() {
        // Opened from the event's schedule, which stays behind and refreshes on every sign-in change.
        Robolectric.buildActivity(ScheduleActivity::class.java).setup()
        // The Intent handed to AuthenticationActivity as "extra:destination"; after a successful
        // sign-in, an activity of this class is expected to start.
        val destination = Intent(App.component().context(), ScheduleActivity::class.java)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java,
            Intent(App.component().context(), AuthenticationActivity::class.java).putExtra("extra:destination", destination)).setup().get()
        val prefs = App.component().prefs()

        // A blank email is refused on the spot.
        auth.findViewById<android.view.View>(R.id.sign_in).performClick()
        assertEquals(auth.getString(R.string.auth_email_error), auth.findViewById<EditText>(R.id.email).error)

        auth.type(R.id.email, "jane@example.org")
        auth.type(R.id.password, "wrong")
        // Baseline for the later check that a refresh of the event's data ran after the failed
        // sign-in.
        val imported = prefs.lastUpdateTime
        auth.findViewById<android.view.View>(R.id.sign_in).performClick()
        assertTrue(idleUntil { auth.shows("Please check email and password and try again.") })
        assertTrue(prefs.accountToken.isBlank())
        // The schedule's refreshes go to the event's host again, so the event stays.
        assertTrue(idleUntil { prefs.lastUpdateTime > imported })
        // The predicate never holds, so the result is ignored; the call only gives pending work
        // time to run before the config and sessions are checked again.
        idleUntil(1000) { false }
        assertEquals("conf1", prefs.config?.confId)
        assertTrue(prefs.sessions.isNotEmpty())

        auth.findViewById<android.view.View>(R.id.forgot_password).performClick()
        assertEquals(ResetPasswordActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)

        auth.type(R.id.password, "jane-pass")
        auth.findViewById<android.view.View>(R.id.sign_in).performClick()
        // The !! fails the test at once if the correct password started no activity.
        val next = auth.nextStarted()!!
        assertEquals(ScheduleActivity::class.java.name, next.component?.className)
        assertTrue(auth.isFinishing)
        assertEquals("jane@example.org", prefs.email)
        assertEquals("jane", prefs.loggedInUser?.username)
        // The import after sign-in merged jane's sessions.
        assertTrue(prefs.sessions.getValue("s101").status is SessionResult.Status.Attending)
    }

    @Test
    fun signUpAddsTheUserThenSignsInAndOpensMyAccount() {
        // Built without "extra:destination"; after sign-up the test expects MyAccountActivity
        // instead.
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val prefs = App.component().prefs()
        auth.type(R.id.full_name, "Nia Okafor")
        auth.type(R.id.password, "nia-pass")

        // An email that already has an account is refused by user/add.
        auth.type(R.id.email, "jane@example.org")
        auth.findViewById<android.view.View>(R.id.sign_up).performClick()
        assertTrue(idleUntil { auth.shows("Please check email and password and try again.") })
        assertNull(prefs.loggedInUser)

        auth.type(R.id.email, "nia@example.org")
        auth.findViewById<android.view.View>(R.id.sign_up).performClick()
        assertEquals(MyAccountActivity::class.java.name, auth.nextStarted()?.component?.className)
        assertEquals("nia@example.org", prefs.email)
        assertEquals("nia", prefs.loggedInUser?.username)
        // A fresh sign-in through the API with the new password must return a token, so the
        // account exists on the server and not only in prefs.
        assertNotNull(App.component().schedApi().signIn("nia", "nia-pass").blockingGet().result.token)
    }
}
