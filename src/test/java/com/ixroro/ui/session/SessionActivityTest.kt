/*
 * Exercises SessionActivity on two imported events, opening each session the way the schedule
 * does: the SessionResult stored in prefs().sessions is passed under "extra:session:result". The
 * first test signs in and checks details, attendees, a people row, My Sched remove and re-add
 * (cross-checked through schedApi().getMySessions()), a full session's waitlist, feedback, the map
 * and a feedback send with the server stopped. The second test shows that adding while signed out
 * redirects to sign-in carrying the session, and that a frozen event refuses the add.
 */
package com.ixroro.ui.session

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.App
import com.ixroro.R
import com.ixroro.googleMap
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.model.SessionResult
import com.ixroro.newDataManager
import com.ixroro.signIn
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.map.MapActivity
import com.ixroro.nextStarted
import com.ixroro.settle
import com.ixroro.shows
import com.ixroro.texts
import com.ixroro.ui.user.detail.UserDetailActivity
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J18: the session screen, on conf1 and on the frozen conf0. */
@RunWith(RobolectricTestRunner::class)
class SessionActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    /** Opens a stored session the way the schedule does. */
    private fun open(id: String) = Robolectric.buildActivity(SessionActivity::class.java,
        Intent(App.component().context(), SessionActivity::class.java)
            .putExtra("extra:session:result", App.component().prefs().sessions.getValue(id))).setup().get()

    /**
     * Looks a Button up by id on this activity; the ids below are the screen's action buttons.
     */
    private fun SessionActivity.button(id: Int) = findViewById<Button>(id)

    /**
     * Reads the signed-in user's sessions straight from the API with blockingGet, so it reflects
     * what the server holds rather than what the screen shows.
     */
    private fun going() = App.component().schedApi().getMySessions().blockingGet().result.map { it.id }

    @Test
    fun detailsPeopleMySchedSurveyAndMap() {
        signIn("jane", "jane-pass")
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val session = open("s101")
        // settle() lets the screen finish binding before the texts below are checked.
        settle()
        // Each string is checked with shows(), and it is also the assertion message, so a failure
        // names the text that was missing.
        listOf("Opening keynote", "Main Hall", "Where events are heading.", "Seats available", "Type: Talk", "Subtype: Keynote",
            "Speakers", "Ana Lima", "Moderators", "Dara Quinn", "Opening keynote slides", "9:00am-10:00am").forEach { assertTrue(it, session.shows(it)) }

        // Omar goes too but is private, so Jane is the only attendee listed.
        session.button(R.id.attendees_button).performClick()
        settle()
        val attendees = texts(session.findViewById<RecyclerView>(R.id.attendee_list))
        // The two conditions share one assertion: the listed attendee must be present and the
        // private one absent.
        assertTrue("Jane Doe" in attendees && "Omar Haddad" !in attendees)

        // The person row at position 1 of the role list is clicked on its user_container, which
        // must open UserDetailActivity.
        session.findViewById<RecyclerView>(R.id.role_list).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.user_container).performClick()
        assertEquals(UserDetailActivity::class.java.name, session.nextStarted()?.component?.className)

        // The button starts as "Remove" because s101 is already on the user's list, as the going()
        // checks below confirm.
        assertEquals("Remove from My Sched", session.button(R.id.my_sched_button).text)
        session.button(R.id.my_sched_button).performClick()
        assertTrue(idleUntil { session.button(R.id.my_sched_button).text == "Add to My Sched" })
        // After the removal only s104 is left on the server's list.
        assertEquals(listOf("s104"), going())
        session.button(R.id.my_sched_button).performClick()
        assertTrue(idleUntil { session.button(R.id.my_sched_button).text == "Remove from My Sched" })
        // The lists are compared as sets because the order the server returns after the re-add is
        // not fixed by this test.
        assertEquals(setOf("s101", "s104"), going().toSet())
        // A full session takes Jane onto its waitlist and says so.
        val full = open("s103")
        full.button(R.id.my_sched_button).performClick()
        assertTrue(idleUntil { full.shows("This session is full: you are on the waitlist.") })

        // The feedback form appears only after setup, so the test waits for it before setting the
        // rating and the text.
        assertTrue(idleUntil { session.findViewById<View>(R.id.feedback_container).visibility == View.VISIBLE })
        session.findViewById<RatingBar>(R.id.rating).rating = 4f
        session.findViewById<EditText>(R.id.feedback).setText("Clear and short")
        session.button(R.id.submit_feedback).performClick()
        assertTrue(idleUntil { session.shows("Successfully submitted feedback for session.") })
        // The stored survey's render_state shows that the submission reached the server, not just
        // the toast.
        assertEquals("submitted", App.component().schedApi().fetchSurvey("s101").blockingGet().result?.render_state)

        session.button(R.id.map_button).performClick()
        val mapIntent = session.nextStarted()!!
        // single() fails unless the map holds exactly one marker.
        val marker = Robolectric.buildActivity(MapActivity::class.java, mapIntent).setup().get().googleMap().markers.single()
        // The tolerance of 1e-9 means the coordinates must arrive unrounded.
        assertEquals(52.3731, marker.position.latitude, 1e-9)
        assertEquals(4.8926, marker.position.longitude, 1e-9)
        assertEquals("Main Hall" to "Damrak 1, Amsterdam", marker.title to marker.snippet)
        assertTrue(marker.isInfoWindowShown)

        // With the server gone, sending feedback fails quietly: no error is left unhandled.
        val unhandled = CopyOnWriteArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        server.stop()
        session.button(R.id.submit_feedback).performClick()
        // The test waits up to 3000 for an error to appear; ending with none is the passing case.
        idleUntil(3000) { unhandled.isNotEmpty() }
        // Resetting the handler keeps later tests from collecting into this list.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    @Test
    fun addingAsksForSignInAndAFrozenScheduleIsRefused() {
        // conf0 is imported without signing in, so the add below must ask for sign-in.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf0.events.example"))
        val session = open("s002")
        session.button(R.id.my_sched_button).performClick()
        val auth = session.nextStarted()!!
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        // The destination carries the same session, so after sign-in the user comes back to it.
        val back = auth.getParcelableExtra<Intent>("extra:destination")!!
        assertEquals("s002", (back.getSerializableExtra("extra:session:result") as SessionResult).id)

        signIn("jane", "jane-pass")
        // The interceptor's host is set to conf0's, so the API calls after signIn go to that
        // event.
        App.component().hostSelectionInterceptor().host = "https://conf0.events.example"
        session.button(R.id.my_sched_button).performClick()
        assertTrue(idleUntil { session.shows("Scheduling for this event has been frozen.") })
        // Only s001 is on the user's list, so the refused add left the server unchanged.
        assertEquals(listOf("s001"), going())
    }
}
