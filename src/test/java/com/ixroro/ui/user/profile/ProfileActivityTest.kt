/*
 * Robolectric test of profile editing, run against a StandInServer started before the test and
 * stopped after it. It signs in as jane and imports, taps edit profile in MyAccountActivity, and
 * builds ProfileActivity from the intent that tap started. It then checks the prefilled fields,
 * changes company and position, and saves. Finally it checks that the new values appear in both
 * the locally stored signed-in user and the server's copy.
 */
package com.ixroro.ui.user.profile

import android.view.View
import android.widget.EditText
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.nextStarted
import com.ixroro.serverUser
import com.ixroro.signInAndImport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J14: the profile opened from My Account is saved through user/mod. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun editsAndSavesTheSignedInProfile() {
        // The token is kept so the server's copy of the user can be read back after saving.
        val token = signInAndImport("jane")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        account.findViewById<View>(R.id.edit_profile).performClick()
        // Building from the started intent gives the profile screen the same extras a real launch
        // from My Account would.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, account.nextStarted()).setup().get()
        val company = profile.findViewById<EditText>(R.id.company)
        assertEquals("Jane Doe", profile.findViewById<EditText>(R.id.name).text.toString())
        assertEquals("Northwind", company.text.toString())

        company.setText("Contoso Labs")
        profile.findViewById<EditText>(R.id.position).setText("Staff engineer")
        profile.findViewById<View>(R.id.save).performClick()
        // assertTrue fails the test if idleUntil reports that the screen never began finishing
        // after save.
        assertTrue(idleUntil { profile.isFinishing })
        // Local prefs and the server are checked separately, since a save could update one and not
        // the other.
        val stored = App.component().prefs().loggedInUser!!
        assertEquals("Contoso Labs" to "Staff engineer", stored.company to stored.position)
        val saved = serverUser(token)
        assertEquals("Contoso Labs" to "Staff engineer", saved.company to saved.position)
        // The name was not edited, so it must reach the server unchanged alongside the edited
        // fields.
        assertEquals("Jane Doe", saved.name)
    }
}
