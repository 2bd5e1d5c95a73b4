/*
 * Walks ScheduleActivity through one scenario whose steps must run in order. A signed-out tap on
 * the second tab sends the user to sign-in with a destination intent, and after signIn and a
 * second import that intent reopens the schedule on the same tab. The all-sessions tab is then
 * checked row by row, followed by jump-to-now, search and a tap into SessionActivity. Rows are
 * compared through assertRows, which waits until the adapter matches. Last, the server is stopped
 * with lastUpdateTime at zero.
 */
package com.ixroro.ui.schedule

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ixroro.App
import com.ixroro.R
import com.ixroro.countRequests
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.model.SessionResult
import com.ixroro.newDataManager
import com.ixroro.nextStarted
import com.ixroro.settle
import com.ixroro.signIn
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.session.SessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J17: the schedule of conf1 by day, both tabs, search, jump to now and a tap on a session. */
@RunWith(RobolectricTestRunner::class)
class ScheduleActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun sessionsByDayInBothTabsSearchJumpToNowAndTap() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        // This screen is built before signIn, so selecting My Sched must redirect instead of
        // loading a list.
        val signedOut = Robolectric.buildActivity(ScheduleActivity::class.java).setup().get()
        // My Sched needs sign-in, and the schedule reopens on it afterwards.
        signedOut.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val auth = signedOut.nextStarted()!!
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        // The destination must carry PAGE_EXTRA 1. The default of 0 passed to getIntExtra makes a
        // missing extra fail the check.
        val destination = auth.getParcelableExtra<Intent>("extra:destination")!!
        assertEquals(1, destination.getIntExtra(ScheduleActivity.PAGE_EXTRA, 0))

        signIn("jane", "jane-pass")
        // The event is imported again after signIn and before the schedule is rebuilt from the
        // destination.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java, destination).setup().get()
        val day1 = "# 2030-10-01"
        // My Sched keeps the banner and the day header and holds only the two first-day sessions
        // that are on the user's list.
        schedule.assertRows(1, listOf("banner", day1, "Opening keynote", "Lightning talks"))
        // Speakers show in their custom order, whatever order the session names them in.
        val mySched = schedule.tabList(1)
        // Position 3 is "Lightning talks": the banner is 0, the header 1 and the keynote 2.
        // Scrolling there and settling makes sure its view holder is bound before it is looked up.
        mySched.scrollToPosition(3)
        settle()
        val lightning = mySched.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("Speakers: Ana Lima, Ben Okafor", lightning.findViewById<TextView>(R.id.speakers).text.toString())

        schedule.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.select()
        val all = listOf("banner", day1, "Opening keynote", "Coroutines in depth", "Hands-on testing workshop", "Lightning talks",
            "# 2030-10-02", "Day two keynote", "Advanced API design", "Evening concert",
            "# 2030-10-03", "Panel: the future of events", "Closing and farewell")
        schedule.assertRows(0, all)
        val list = schedule.tabList(0)
        settle()
        // In the full list, position 2 is the opening keynote and position 1 is its day header.
        val keynote = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("TUESDAY OCTOBER 1 2030", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.date).text)
        // Moderators come before speakers, each on its own line.
        assertEquals("Moderators: Dara Quinn\nSpeakers: Ana Lima", keynote.findViewById<TextView>(R.id.speakers).text.toString())
        // The attending check is visible for the keynote, which the My Sched tab above also
        // listed.
        assertEquals(View.VISIBLE, keynote.findViewById<View>(R.id.attending_check).visibility)

        // Every session of conf1 is still to come, so now is the first session, scrolled to the top.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        schedule.findViewById<View>(R.id.icon_jump_to_now).performClick()
        // settle(3000) gives the scroll time to end before the first visible position is read.
        settle(3000)
        // The jump lands on position 2 rather than 0, scrolling the banner and the day header
        // above the first session out of view.
        assertEquals(2, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Typing (into the one Editable, as a keyboard does) searches the names; only spaces show everything again.
        val search = schedule.findViewById<EditText>(R.id.search_input)
        // The lower-case "keynote" names match "KEY", so the test expects a case-insensitive
        // search. Each day that keeps a match also keeps its header, while the third day drops out
        // entirely.
        search.text.append("KEY")
        schedule.assertRows(0, listOf("banner", day1, "Opening keynote", "# 2030-10-02", "Day two keynote"))
        // Replacing the whole text with spaces must restore every row, so a query of only
        // whitespace counts as empty.
        search.text.replace(0, search.text.length, "   ")
        schedule.assertRows(0, all)

        // Settling again makes position 3 bound after the refiltered list was laid out once more.
        settle()
        // Position 3 of the full list is "Coroutines in depth", which the check below expects as
        // s102.
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.session_item).performClick()
        val open = schedule.nextStarted()!!
        assertEquals(SessionActivity::class.java.name, open.component?.className)
        assertEquals("s102", (open.getSerializableExtra("extra:session:result") as SessionResult).id)

        // Offline with a stale cache: the failed refresh is not tried again without end.
        server.stop()
        // With lastUpdateTime at zero the cache looks stale, so the new screen tries a refresh
        // against the stopped server.
        App.component().prefs().lastUpdateTime = 0
        Robolectric.buildActivity(ScheduleActivity::class.java).setup()
        // The predicate is never true, so this only runs the looper for the whole 2000 span and
        // lets the first refresh fail.
        idleUntil(2000) { false }
        // countRequests counts the requests made during a further idle span, and zero means the
        // failed refresh was not retried.
        assertEquals(0, countRequests { idleUntil(1000) { false } })
    }
}
