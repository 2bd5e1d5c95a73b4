/*
 * Checks conf1's directory screen: its list of user roles, the banner link and a tap on one row.
 * After the import, the recycler must show six role names in a fixed order. Tapping the banner
 * must start a VIEW Intent for the sponsors page. Tapping the third row must start
 * UserListActivity with UserType.Sponsor as "extra:user:type".
 */
package com.ixroro.ui.directory

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.importAndWait
import com.ixroro.model.UserType
import com.ixroro.newDataManager
import com.ixroro.nextStarted
import com.ixroro.ui.user.list.UserListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/**
 * The "h1000dp" qualifier gives the screen enough height for the RecyclerView to lay out all six
 * rows, since the test reads only laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DirectoryActivityTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun rolesWithPeopleAreListedTheBannerOpensTheSponsorAndARowItsPeople() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val activity = Robolectric.buildActivity(DirectoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The result is not asserted; if no rows appear, the name check below fails instead.
        idleUntil { list.childCount > 0 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Moderators are never listed; the others have people and no hidden directory.
        assertEquals(listOf("Speakers", "Artists", "Sponsors", "Exhibitors", "Attendees", "Volunteers"),
            rows.map { it.findViewById<TextView>(R.id.item_name).text.toString() })

        // A browser is installed for the sponsor's page.
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://conf1.events.example/sponsors"))
        // Registers an activity that resolves this exact Intent in the shadow package manager, so
        // the banner's click has a handler and the shadow records the started Intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(browse,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        activity.findViewById<android.view.View>(R.id.banner).performClick()
        assertEquals(browse.data, shadowOf(activity).nextStartedActivity.data)

        // rows[2] is "Sponsors" in the list asserted above, which is why the extra must be
        // UserType.Sponsor.
        rows[2].findViewById<android.view.View>(R.id.container).performClick()
        val open = activity.nextStarted()!!
        assertEquals(UserListActivity::class.java.name, open.component?.className)
        assertEquals(UserType.Sponsor, open.getSerializableExtra("extra:user:type"))
    }
}
