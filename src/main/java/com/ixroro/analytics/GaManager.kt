package com.ixroro.analytics

import com.ixroro.SchedLogger

/**
 * Screen tracking tagged with the current event's id; hits go to the log.
 */
class GaManager {
    var confId: String? = null

    fun sendScreenView(screenName: String) {
        SchedLogger.d("Screen view: $screenName, event: $confId")
    }
}
