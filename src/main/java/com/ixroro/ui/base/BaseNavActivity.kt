/*
 * Provides a shared shell for bottom-navigation screens: onCreate installs a base layout with a
 * toolbar, navigation bar, progress overlay and content container, and the setContentView
 * overrides put each subclass layout into that container. Tab selections map a position to a
 * NavItems entry and start its activity, going through AuthenticationActivity first when sign-in
 * is needed. The notification badge follows the NOTIFICATION preference, which is listened to
 * between onStart and onStop and rechecked on resume.
 */
package com.ixroro.ui.base

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter
import com.ixroro.App
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.data.PrefManager
import com.ixroro.extensions.gone
import com.ixroro.extensions.visible
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.navigation.NavItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseNavActivity: BaseActivity(),
    AHBottomNavigation.OnTabSelectedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    abstract val navItem: NavItems
    /**
     * These lookups run once on first access and are cached, so they must not be read before
     * onCreate has set the base layout.
     */
    val navigation: AHBottomNavigation by lazy { findViewById<AHBottomNavigation>(R.id.navigation) }
    val contentView: ViewGroup by lazy { findViewById<ViewGroup>(R.id.content_view) }
    val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val progressContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.progress_container) }

    /**
     * Set only by setUpActivity when the branded menu is chosen; onStart and onTabSelected read it
     * to interpret tab indices.
     */
    var usingBrandedMenu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base layout holds the navigation, the toolbar and the container that subclass content is added to.
        super.setContentView(R.layout.activity_base)
        setUpActivity()
    }

    override fun setContentView(layoutResID: Int) {
        // Inflating against contentView without attaching builds the view, then addView gives it
        // the default MATCH_PARENT params in place of the layout's own.
        addView(contentView, LayoutInflater.from(this).inflate(layoutResID, contentView, false))
    }

    override fun setContentView(view: View) {
        addView(contentView, view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        addView(contentView, view, params)
    }

    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        SchedLogger.d("Bottom nav tab selected $position. Was selected - $wasSelected")
        // Positions are checked in order against each item's index, and anything unmatched falls
        // back to Schedule; without the branded menu, the Notification position maps to MyAccount.
        val navItem = when (position) {
            NavItems.Info.index -> NavItems.Info
            NavItems.Directory.index -> NavItems.Directory
            NavItems.Notification.index -> if (usingBrandedMenu) NavItems.Notification else NavItems.MyAccount
            NavItems.MyAccount.index -> NavItems.MyAccount
            else -> NavItems.Schedule
        }
        navItem?.classToLaunch?.let {
            // Sign-in comes first: the chosen activity is carried as the destination extra, and
            // the method returns true without starting it directly.
            if (navItem.requiresAuth && !authManager.isAuthenticated()) {
                val destinationIntent = Intent(this, it)
                val intent = Intent(this, AuthenticationActivity::class.java)
                intent.putExtra("extra:destination", destinationIntent)
                if (wasSelected) {
                    // Reselecting a tab starts sign-in in a fresh task that clears the current
                    // one, while a new selection uses BaseActivity's transition launch, which adds
                    // no nav or toolbar pairs.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    super.launchActivity(AuthenticationActivity::class.java, null, intent, ArrayList())
                }
                return true
            }
            // Reselecting the tab of the screen already shown starts nothing; reselecting another
            // tab restarts its activity with CLEAR_TOP and still returns false.
            if (wasSelected && it != analyticsScreen.cls) {
                val intent = Intent(this, it)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else if (!wasSelected) {
                super.launchActivity(it, null, Intent(this, it), ArrayList())
                return true
            }
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        // Clear out the listener, as we just want the UI to update not perform the default action.
        navigation.setOnTabSelectedListener(null)
        if (usingBrandedMenu) {
            navigation.currentItem = navItem.index
        } else {
            // Without the branded menu there are only four tabs, so the index is capped at 3.
            navigation.currentItem = if (navItem.index <= 3) navItem.index else 3
        }
        navigation.setOnTabSelectedListener(this)
        // Changes made while unregistered are caught by the badge refresh in onResume.
        prefManager.registerPrefListener(this)
    }

    override fun onResume() {
        super.onResume()
        setNotificationVisibility()
    }

    override fun onStop() {
        prefManager.unregisterPrefListener(this)
        super.onStop()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        SchedLogger.d("SP changed - $key")
        // Keys are matched by the enum constant's name, so other preference changes are ignored.
        if (key == PrefManager.Keys.NOTIFICATION.name) {
            setNotificationVisibility()
        }
    }

    private fun setUpActivity() {
        toolbar.setTitle(R.string.app_name)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        setSupportActionBar(toolbar)
        // The menu depends on whether App.BRANDED_FLAVORS contains "multi"; the flag set here is
        // read later by onStart and onTabSelected.
        val menuId = if (App.BRANDED_FLAVORS.contains("multi")) {
            usingBrandedMenu = true
            R.menu.navigation_branded
        } else {
            R.menu.navigation
        }
        val navigationAdapter = AHBottomNavigationAdapter(this, menuId)
        navigationAdapter.setupWithBottomNavigation(navigation)
        navigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        navigation.setAccentColor(ContextCompat.getColor(this, R.color.colorAccent))
        navigation.setInactiveColor(ContextCompat.getColor(this, R.color.black))
        navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
    }

    private fun addView(rootView: ViewGroup, viewToInsert: View, params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                                          ViewGroup.LayoutParams.MATCH_PARENT)) {
        rootView.addView(viewToInsert, params)
    }

    fun setNotificationVisibility() {
        // The badge shows only when a notification is stored and the "multi" flavor is present; a
        // single space gives a badge without a count, and an empty string clears it.
        if (prefManager.hasNotification && App.BRANDED_FLAVORS.contains("multi")) {
            SchedLogger.d("SP have notifications")
            showNotificationBadge(" ")
        } else {
            hideNotificationBadge()
        }
    }

    open fun showNotificationBadge(badgeText: String) {
        navigation.setNotification(badgeText, NavItems.Notification.index)
    }

    private fun hideNotificationBadge() {
        navigation.setNotification("", NavItems.Notification.index)
    }

    fun launchActivity(cls: Class<*>,
                       bundle: Bundle? = null,
                       intent: Intent = Intent(this, cls),
                       pairs: ArrayList<Pair<View, String>> = ArrayList(),
                       addBasePairs: Boolean = true) {
        if (addBasePairs) {
            // The navigation bar and toolbar join as shared elements under resource names; they
            // are appended to the caller's own list, which gains two entries.
            val navigationPair = Pair(navigation as View, getString(R.string.transition_nav))
            val toolbarPair = Pair(toolbar as View, getString(R.string.transition_toolbar))
            pairs.add(navigationPair)
            pairs.add(toolbarPair)
        }
        super.launchActivity(cls, bundle, intent, pairs)
    }

    open fun showLoading() {
        // Dispatched to the main thread so callers on any thread can toggle the progress overlay;
        // hideLoading works the same way.
        GlobalScope.launch(Dispatchers.Main) { progressContainer.visible() }
    }

    open fun hideLoading() {
        GlobalScope.launch(Dispatchers.Main) { progressContainer.gone() }
    }

}
