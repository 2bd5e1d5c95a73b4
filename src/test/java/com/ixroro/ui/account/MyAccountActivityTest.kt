/*
 * Exercises the My Account screen under Robolectric with StandInServer running. It covers the user
 * card, three switches, a profile edit made in ProfileActivity, the rows that open other screens,
 * refresh, log out, and the redirect when signed out. Most tests first call signInAndImport, so
 * prefs hold a signed-in user and an imported event, and then build the activity with setup(). Row
 * taps go through tap(). Switch changes finish asynchronously, so the tests wait with idleUntil
 * for the screen's message or the switch's state.
 */
package com.ixroro.ui.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import com.ixroro.App
import com.ixroro.R
import com.ixroro.countRequests
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.newDataManager
import com.ixroro.serverUser
import com.ixroro.signInAndImport
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.nextStarted
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.shows
import com.ixroro.ui.schedule.ScheduleActivity
import com.ixroro.ui.user.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J13: My Account. */
@RunWith(RobolectricTestRunner::class)
class MyAccountActivityTest {

    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }

    @After fun stop() = server.stop()

    private val prefs get() = App.component().prefs()

    /**
     * Each toggle row is a layout holding a Switch with id option_switch; the row id picks which
     * switch.
     */
    private fun Activity.switch(row: Int) = findViewById<View>(row).findViewById<Switch>(R.id.option_switch)

    /**
     * Returns null when nothing starts within nextStarted's default wait.
     */
    private fun Activity.tap(row: Int): Intent? {
        findViewById<View>(row).performClick()
        return nextStarted()
    }

    @Test
    fun showsTheUserCardAndKeepsEveryToggleAndTheProfileEditOfOneVisit() {
        val token = signInAndImport("jane")
        val controller = Robolectric.buildActivity(MyAccountActivity::class.java).setup()
        val account = controller.get()
        assertTrue(account.shows("Jane Doe"))
        assertTrue(account.shows("Mobile developer, Northwind"))
        val toggles = listOf(R.id.public_profile, R.id.email_reminders, R.id.email_announcements).map { account.switch(it) }
        // A checked public profile switch means the user is not private. That is why clicking it
        // turns privacy on and stores private as true.
        assertEquals(listOf(true, true, false), toggles.map { it.isChecked })

        toggles[0].performClick()
        // idleUntil returns false if the message never appears, which fails the assert.
        assertTrue(idleUntil { account.shows("Successfully turned privacy on.") })
        // The directory holds the changed person too.
        assertTrue(prefs.roleMap.getValue("attendee").single { it.username == "jane" }.private)
        toggles[1].performClick()
        assertTrue(idleUntil { account.shows("Successfully turned off email reminders.") })
        toggles[2].performClick()
        assertTrue(idleUntil { account.shows("Successfully turned on email announcements.") })

        account.findViewById<View>(R.id.edit_profile).performClick()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, account.nextStarted()).setup().get()
        // My Account is paused while the profile is edited, so the resume below is a real return
        // to the screen.
        controller.pause()
        profile.findViewById<EditText>(R.id.company).setText("Contoso Labs")
        profile.findViewById<View>(R.id.save).performClick()
        assertTrue(idleUntil { profile.isFinishing })

        // Back on My Account, the switches show the stored user and send nothing (the HTTP log tells).
        assertEquals(0, countRequests("/user/mod?") { controller.resume(); idleUntil(1000) { false } })
        assertTrue(account.shows("Mobile developer, Contoso Labs"))
        // Both the local copy and the server's record must hold the three toggled values and the
        // new company.
        for (user in listOf(prefs.loggedInUser!!, serverUser(token))) {
            assertEquals(listOf(true, false, true, "Contoso Labs"),
                listOf(user.private, user.optIns.emailNotifications, user.optIns.individualEmails, user.company))
        }
    }

    @Test
    fun eachToggleIsPutBackWhenUserModFails() {
        val token = signInAndImport("jane")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val toggles = listOf(R.id.public_profile, R.id.email_reminders, R.id.email_announcements).map { account.switch(it) }
        // Private first, so the failed toggle below is put back to the stored user, not the one of the visit's start.
        toggles[0].performClick()
        assertTrue(idleUntil { account.shows("Successfully turned privacy on.") })
        // Revoking the token on the server makes every later user/mod call fail.
        App.component().schedApi().signOut(token).blockingGet()
        // This snapshot is taken after the successful privacy change; the failed calls must leave
        // it unchanged.
        val before = prefs.loggedInUser

        // One at a time: each answer shows its own message over the last one.
        toggles.forEach { toggle ->
            val was = toggle.isChecked
            toggle.performClick()
            // A failed call puts the switch back, so waiting for the old state waits until the
            // failure is handled.
            assertTrue(idleUntil { toggle.isChecked == was })
        }
        // These are the states from before the loop: public off, reminders on, announcements off.
        assertEquals(listOf(false, true, false), toggles.map { it.isChecked })
        // Only the last failure's message is checked, because each message replaces the one before
        // it.
        assertTrue(account.shows("Unable to turn email announcements on."))
        assertEquals(before, prefs.loggedInUser)
    }

    @Test
    fun rowsOpenMySchedProfileWebPagesSearchAndRefresh() {
        signInAndImport("jane")
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()

        val mySched = account.tap(R.id.view_sched)!!
        assertEquals(ScheduleActivity::class.java.name, mySched.component?.className)
        // The default of 0 makes a missing extra fail the check, so the row must really ask for
        // page 1.
        assertEquals(1, mySched.getIntExtra(ScheduleActivity.PAGE_EXTRA, 0))
        val profile = account.tap(R.id.edit_profile)!!
        assertEquals(ProfileActivity::class.java.name, profile.component?.className)
        // The stored user must equal the Serializable extra handed to the profile screen.
        assertEquals(prefs.loggedInUser, profile.getSerializableExtra("extra:logged:in:user"))
        for ((row, url, title) in listOf(Triple(R.id.support, R.string.url_support, R.string.account_title_support),
                Triple(R.id.about, R.string.account_url_about, R.string.account_title_about))) {
            val web = account.tap(row)!!
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
            assertEquals(account.getString(url), web.getStringExtra("extra:url"))
            assertEquals(account.getString(title), web.getStringExtra("extra:title"))
        }
        assertEquals(EventSearchActivity::class.java.name, account.tap(R.id.change_events)?.component?.className)

        // Zeroing the last update time lets the check below prove the refresh wrote a new one.
        prefs.lastUpdateTime = 0
        assertEquals(ScheduleActivity::class.java.name, account.tap(R.id.refresh_data)?.component?.className)
        assertTrue(prefs.lastUpdateTime > 0)
        // A successful refresh starts the schedule and finishes My Account.
        assertTrue(account.isFinishing)

        // A refresh that fails deletes the event; back on the screen, the user is sent to search.
        server.stop()
        val controller = Robolectric.buildActivity(MyAccountActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.refresh_data).performClick()
        assertTrue(idleUntil { prefs.config == null })
        // Pausing and resuming is what makes the screen see the missing config and start search.
        controller.pause().resume()
        assertEquals(EventSearchActivity::class.java.name, controller.get().nextStarted()?.component?.className)
    }

    @Test
    fun logOutRevokesTheTokenAndLeavesAnInviteOnlyEventForSearch() {
        val publicToken = signInAndImport("jane")
        var account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        // In a public event, log out returns to the schedule. The account fields clear
        // asynchronously, so the test waits for email, token and user to be empty.
        assertEquals(ScheduleActivity::class.java.name, account.tap(R.id.log_out)?.component?.className)
        assertTrue(idleUntil { !App.component().prefs().run { email.isNotBlank() || accountToken.isNotBlank() || loggedInUser != null } })
        // The old token no longer works on the server, so serverUser throws.
        assertTrue(runCatching { serverUser(publicToken) }.isFailure)
        // The public event stays stored after log out.
        assertEquals("conf1", prefs.config?.confId)

        // In invite-only conf2, log out instead clears the event and starts search.
        signInAndImport("jane", "https://conf2.events.example")
        account = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        val search = account.tap(R.id.log_out)!!
        assertEquals(EventSearchActivity::class.java.name, search.component?.className)
        // Only these two flags are masked out, so any other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, search.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertNull(prefs.config)
    }

    @Test
    fun signedOutItSendsTheUserToAuthentication() {
        // The event is imported without anyone signing in.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        // Only create() runs here, and that is already enough for the redirect.
        val account = Robolectric.buildActivity(MyAccountActivity::class.java).create().get()
        val auth = account.nextStarted()!!
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        // The authentication intent carries, under extra:destination, a Parcelable intent for
        // ScheduleActivity.
        assertEquals(ScheduleActivity::class.java.name,
            auth.getParcelableExtra<Intent>("extra:destination")?.component?.className)
        assertTrue(account.isFinishing)
    }
}
