/*
 * Passes the current event id to GaManager for screen hits and to Firebase as a user property.
 * Each resumed screen is reported to both trackers under the same name.
 */
package com.ixroro.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixroro.model.Person

/**
 * Reports the current event, the signed-in user and each shown screen to both trackers.
 */
class AnalyticsManager(
    private val gaManager: GaManager,
    private val firebaseAnalytics: FirebaseAnalytics
) {
    fun updateConfId(confId: String?) {
        gaManager.confId = confId
        // A null confId clears the Firebase property.
        firebaseAnalytics.setUserProperty("conf_id", confId)
    }

    fun updateUser(person: Person) {
        firebaseAnalytics.setUserId(person.username)
    }

    fun onResume(screen: Screens) {
        gaManager.sendScreenView(screen.screenName)
        // Firebase gets a "screen_view" event whose "screen_name" parameter is the same label
        // GaManager logs.
        firebaseAnalytics.logEvent("screen_view", Bundle().apply { putString("screen_name", screen.screenName) })
    }
}
