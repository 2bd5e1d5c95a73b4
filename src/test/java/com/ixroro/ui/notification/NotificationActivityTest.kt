/*
 * Checks NotificationActivity against two imported events. With messages, the screen lists their
 * titles newest first, and opening it clears prefs().hasNotification. With none, after conf0 is
 * imported, the empty message is shown and the list is gone.
 */
package com.ixroro.ui.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.App
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.newDataManager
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

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun sentMessagesAreListedNewestFirstAndClearTheBadgeFlag() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        // The flag is set to true by hand, so the assertFalse below can only pass if opening the
        // screen cleared it.
        App.component().prefs().hasNotification = true
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.notification_list)
        // Rows are bound asynchronously; waiting for exactly two children also fixes how many
        // titles the next line reads.
        idleUntil { list.childCount == 2 }
        // "Room change" before "Welcome" is the newest-first order the test expects, read from the
        // bound child views in order.
        assertEquals(listOf("Room change", "Welcome"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        assertFalse(App.component().prefs().hasNotification)

        // An event that sent nothing.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf0.events.example"))
        val none = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The empty message shows only after loading ends, so the test waits for it; only then is
        // the list's GONE state meaningful.
        assertTrue(idleUntil { none.findViewById<View>(R.id.empty_message).visibility == View.VISIBLE })
        assertEquals(View.GONE, none.findViewById<View>(R.id.notification_list).visibility)
    }
}
