/*
 * Robolectric test of the attendee list, run against a StandInServer started before the test and
 * stopped after it. It imports one event's data, opens UserListActivity for attendees, and checks
 * two things: only public profiles get a row, and tapping a row starts UserDetailActivity with
 * that person.
 */
package com.ixroro.ui.user.list

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.model.Person
import com.ixroro.model.UserType
import com.ixroro.newDataManager
import com.ixroro.nextStarted
import com.ixroro.ui.user.detail.UserDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UserListActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun attendeesListHidesPrivateOnesAndATapOpensTheUser() {
        // The import must report "done" before the activity is built, so the list reads people
        // already in the store.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val intent = Intent(RuntimeEnvironment.getApplication(), UserListActivity::class.java)
            .putExtra("extra:user:type", UserType.Attendee)
        val activity = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows are laid out after setup returns; reading names before at least one child exists
        // would see an empty list.
        idleUntil { list.childCount > 0 }

        // omar goes to sessions too, but his profile is private.
        assertEquals("Attendees", activity.toolbar.title)
        // Collects the name of every laid-out row, so a single expected name shows that no other
        // attendee got a row.
        assertEquals(listOf("Jane Doe"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })

        list.getChildAt(0).findViewById<android.view.View>(R.id.user_container).performClick()
        // The !! fails the test at once if the click started no intent.
        val open = activity.nextStarted()!!
        assertEquals(UserDetailActivity::class.java.name, open.component?.className)
        assertEquals("jane", (open.getSerializableExtra(UserDetailActivity.extra) as Person).username)
    }
}
