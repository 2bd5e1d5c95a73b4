/*
 * Defines the five bottom-navigation destinations as singleton objects. Each one bundles a
 * position index, a view id, title and icon resources, the activity class to start, and whether
 * sign-in is needed. Only MyAccount sets requiresAuth to true; the others keep the default false.
 * A screen picks its own entry by overriding navItem, as NotificationActivity does with
 * Notification.
 */
package com.ixroro.ui.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

import com.ixroro.R
import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.ui.directory.DirectoryActivity
import com.ixroro.ui.info.InfoActivity
import com.ixroro.ui.notification.NotificationActivity
import com.ixroro.ui.schedule.ScheduleActivity

sealed class NavItems(
    val index: Int,
    @IdRes val id: Int,
    @StringRes val titleResource: Int,
    @DrawableRes val iconResource: Int,
    val classToLaunch: Class<*>?,
    val requiresAuth: Boolean = false
) {

    object Schedule : NavItems(
        index = 0,
        id = R.id.navigation_schedule,
        titleResource = R.string.title_schedule,
        iconResource = R.drawable.ic_schedule,
        classToLaunch = ScheduleActivity::class.java
    )

    object Directory : NavItems(
        index = 1,
        id = R.id.navigation_directory,
        titleResource = R.string.title_directory,
        iconResource = R.drawable.ic_directory,
        classToLaunch = DirectoryActivity::class.java
    )

    object Info : NavItems(
        index = 2,
        id = R.id.navigation_info,
        titleResource = R.string.title_info,
        iconResource = R.drawable.ic_custom_page,
        classToLaunch = InfoActivity::class.java
    )

    object Notification : NavItems(
        index = 3,
        id = R.id.navigation_notification,
        titleResource = R.string.title_notification,
        iconResource = R.drawable.ic_notifications,
        classToLaunch = NotificationActivity::class.java
    )

    object MyAccount : NavItems(
        index = 4,
        id = R.id.navigation_account,
        titleResource = R.string.title_account,
        iconResource = R.drawable.ic_settings,
        classToLaunch = MyAccountActivity::class.java,
        requiresAuth = true
    )
}
