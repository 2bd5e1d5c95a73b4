// Small working replacement for the ahbottomnavigation library (com.aurelhubert.ahbottomnavigation):
// see AHBottomNavigation.kt for why. Makes the tabs of a bottom navigation from a menu resource.
package com.aurelhubert.ahbottomnavigation

import android.app.Activity
import android.widget.PopupMenu

class AHBottomNavigationAdapter(private val activity: Activity, private val menuRes: Int) {

    /** Adds one tab per menu item (its title and icon), in menu order. */
    fun setupWithBottomNavigation(navigation: AHBottomNavigation) {
        val menu = PopupMenu(activity, navigation).menu
        activity.menuInflater.inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            navigation.addItem(item.title, item.icon)
        }
    }
}
