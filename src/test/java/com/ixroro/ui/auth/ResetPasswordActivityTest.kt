/*
 * Checks that ResetPasswordActivity sends what is typed in its email field and shows the server's
 * answer. An unknown address must yield the failure message, and the username "jane" must yield a
 * message naming jane's email. Both requests go through the same activity and button, so the
 * second one follows the first on one screen.
 */
package com.ixroro.ui.auth

import android.widget.EditText
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.shows
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J12: reset password through user/forgot. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun sendsUserForgotAndShowsTheAnswer() {
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val email = reset.findViewById<EditText>(R.id.email)
        val button = reset.findViewById<android.view.View>(R.id.reset_password)

        email.setText("nobody@example.org")
        button.performClick()
        // Only the shown text is checked, so the message must contain this phrase exactly as
        // written.
        assertTrue(idleUntil { reset.shows("Unable to send forgot password email.") })

        // A username is sent as one, and the answer names the account's email.
        email.setText("jane")
        button.performClick()
        assertTrue(idleUntil { reset.shows("has been sent to jane@example.org") })
    }
}
