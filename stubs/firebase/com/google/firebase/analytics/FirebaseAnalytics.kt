// Stand-in for Firebase Analytics (not rebuilt): takes the calls the app makes and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }

    fun setUserProperty(name: String, value: String?) {}

    fun setUserId(id: String?) {}

    fun logEvent(name: String, params: Bundle?) {}
}
