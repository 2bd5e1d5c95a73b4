/*
 * Opens conf1's schedule screen while signed out and taps its bottom navigation tabs. Directory,
 * Info and Notification each start their own activity. MyAccount starts AuthenticationActivity
 * instead, carrying an Intent for MyAccountActivity as "extra:destination". The notification badge
 * is then switched through prefs().hasNotification and checked after each settle().
 */
package com.ixroro.ui.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.ixroro.App
import com.ixroro.importAndWait
import com.ixroro.newDataManager
import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.directory.DirectoryActivity
import com.ixroro.ui.info.InfoActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.notification.NotificationActivity
import com.ixroro.ui.schedule.ScheduleActivity
import com.ixroro.nextStarted
import com.ixroro.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J16: the bottom navigation of the schedule screen, signed out. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = StandInServer.start()
    }

    @After fun stop() = server.stop()

    @Test
    fun tabsOpenTheirScreensMyAccountAsksForSignInAndTheBadgeFollowsTheFlag() {
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        val schedule = Robolectric.buildActivity(ScheduleActivity::class.java).setup().get()
        // Each tab is taken as the navigation view's child at the item's index, so the order of
        // children must match the index values of NavItems.
        val tab = { item: NavItems -> schedule.navigation.getChildAt(item.index) as ViewGroup }

        listOf(NavItems.Directory to DirectoryActivity::class.java, NavItems.Info to InfoActivity::class.java,
            NavItems.Notification to NotificationActivity::class.java).forEach { (item, screen) ->
            tab(item).performClick()
            assertEquals(screen.name, schedule.nextStarted()?.component?.className)
        }
        tab(NavItems.MyAccount).performClick()
        val auth = schedule.nextStarted()!!
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        // The MyAccount screen rides inside the sign-in Intent; AuthenticationActivityTest checks
        // that a successful sign-in opens whatever this extra holds.
        assertEquals(MyAccountActivity::class.java.name, auth.getParcelableExtra<Intent>("extra:destination")?.component?.className)

        // The badge is the last view of the Notifications tab.
        val badge = { tab(NavItems.Notification).let { it.getChildAt(it.childCount - 1) } }
        // Signed out with no notification flag set, the badge starts hidden.
        assertEquals(View.GONE, badge().visibility)
        App.component().prefs().hasNotification = true
        // settle() runs between each flag change and its check, so the test does not assume the
        // badge updates in the same call as the prefs write.
        settle()
        assertEquals(View.VISIBLE, badge().visibility)
        App.component().prefs().hasNotification = false
        settle()
        assertEquals(View.GONE, badge().visibility)
    }
}
