/*
 * Opens UserDetailActivity with a person taken from prefs().usernameMap after an import and reads
 * seven detail fields. A hidden field is read as null, so each expected list states both what
 * shows and what is hidden. The first test covers an exhibitor and the session row that opens
 * SessionActivity, then a speaker and a sponsor's web address. The second expects the screen to
 * finish when started without a user extra.
 */
package com.ixroro.ui.user.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.model.SessionResult
import com.ixroro.newDataManager
import com.ixroro.nextStarted
import com.ixroro.ui.session.SessionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UserDetailActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    private fun open(username: String): UserDetailActivity {
        // getValue fails at once for a username the import did not store.
        val person = App.component().prefs().usernameMap.getValue(username)
        val intent = Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java)
            .putExtra(UserDetailActivity.extra, person)
        // The person travels under UserDetailActivity.extra, the same key the second test leaves
        // out.
        return Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().get()
    }

    /**
     * A field counts only when VISIBLE, and a hidden one gives null. Its text is trimmed, so
     * surrounding whitespace cannot break a comparison.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()?.trim()

    @Test
    fun aPersonShowsTheirDetailsAndSessionsAndASessionTapOpensIt() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        // The field order here matches the order of each expected list below.
        val fields = listOf(R.id.initials, R.id.name, R.id.details, R.id.booth, R.id.address, R.id.message, R.id.url)
        val exhibitor = open("fixit")
        val view = exhibitor.window.decorView
        // Name and details show the same text for this exhibitor, while address and url are
        // hidden.
        assertEquals(listOf("FT", "FixIt Tools", "FixIt Tools", "Booth: B12", null, "Debugging tools.", null), fields.map { view.text(it) })
        val sessions = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The test waits for more than one child because row 0 is a day header.
        idleUntil { sessions.childCount > 1 }
        // A day header, then the workshop fixit exhibits at.
        val row = sessions.getChildAt(1)
        assertEquals("Hands-on testing workshop", row.text(R.id.title))
        row.findViewById<View>(R.id.session_item).performClick()
        val next = exhibitor.nextStarted()!!
        assertEquals(SessionActivity::class.java.name, next.component?.className)
        // s103 is the workshop the exhibitor is linked to.
        assertEquals("s103", (next.getSerializableExtra("extra:session:result") as SessionResult).id)

        // A speaker with an avatar (no initials; her location is no booth address), a sponsor with a web address.
        assertEquals(listOf(null, "Ana Lima", "Principal engineer, Globex", null, null, "Works on distributed systems.", null),
            open("ana").window.decorView.let { v -> fields.map { v.text(it) } })
        // Only the url field is read for the sponsor, since that is what the comment above says is
        // being checked.
        assertEquals("https://conf1.events.example/sponsors/acme", open("acme").window.decorView.text(R.id.url))
    }

    @Test
    fun openedWithoutAUserItFinishes() {
        // The activity is built with no intent extras, so there is no user to show.
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
