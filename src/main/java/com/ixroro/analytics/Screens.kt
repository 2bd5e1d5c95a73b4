/*
 * Lists the app's screens, each with the label analytics reports and its activity class.
 * AnalyticsManager.onResume sends that label to both trackers.
 */
package com.ixroro.analytics

import com.ixroro.ui.account.MyAccountActivity
import com.ixroro.ui.account.WebViewActivity
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.auth.ResetPasswordActivity
import com.ixroro.ui.directory.DirectoryActivity
import com.ixroro.ui.event.login.EventLoginActivity
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.filter.FilterActivity
import com.ixroro.ui.info.CustomPageActivity
import com.ixroro.ui.info.InfoActivity
import com.ixroro.ui.info.ResultActivity
import com.ixroro.ui.map.GoogleMapActivity
import com.ixroro.ui.map.MapActivity
import com.ixroro.ui.map.VenueMapActivity
import com.ixroro.ui.notification.NotificationActivity
import com.ixroro.ui.schedule.ScheduleActivity
import com.ixroro.ui.session.SessionActivity
import com.ixroro.ui.splash.SplashActivity
import com.ixroro.ui.twitter.TwitterActivity
import com.ixroro.ui.user.detail.UserDetailActivity
import com.ixroro.ui.user.list.UserListActivity
import com.ixroro.ui.user.profile.ProfileActivity

/**
 * A screen as analytics names it, with the activity that shows it.
 */
enum class Screens(val screenName: String, val cls: Class<*>) {
    /**
     * The label can differ from the constant's name. For example, EventSearch reports "Event
     * Search" and UserDetails reports "User Details".
     */
    Splash("Splash", SplashActivity::class.java),
    EventSearch("Event Search", EventSearchActivity::class.java),
    EventLogin("Event Login", EventLoginActivity::class.java),
    Schedule("Schedule", ScheduleActivity::class.java),
    Directory("Directory", DirectoryActivity::class.java),
    UserDetails("User Details", UserDetailActivity::class.java),
    Info("Info", InfoActivity::class.java),
    CustomPage("Custom Page", CustomPageActivity::class.java),
    VenueMap("Venue Map", VenueMapActivity::class.java),
    /**
     * Map and GoogleMap are separate entries with their own activities, so the two map screens
     * report different labels.
     */
    Map("Map", MapActivity::class.java),
    GoogleMap("Google Map", GoogleMapActivity::class.java),
    Twitter("Twitter", TwitterActivity::class.java),
    Notifications("Notifications", NotificationActivity::class.java),
    /**
     * This entry pairs with ResultActivity from the info package, not with a class in the
     * notification package.
     */
    NotificationResults("Notification Results", ResultActivity::class.java),
    MyAccount("My Account", MyAccountActivity::class.java),
    WebView("Web View", WebViewActivity::class.java),
    Authentication("Authentication", AuthenticationActivity::class.java),
    ResetPassword("Reset Password", ResetPasswordActivity::class.java),
    Filter("Filter", FilterActivity::class.java),
    Session("Session", SessionActivity::class.java),
    UserList("User List", UserListActivity::class.java),
    /**
     * There are 22 entries, so ordinals run from 0 (Splash) to 21 (Profile). Inserting an entry in
     * the middle shifts the ordinals of every entry after it.
     */
    Profile("Profile", ProfileActivity::class.java)
}
