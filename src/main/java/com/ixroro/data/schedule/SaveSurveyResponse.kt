package com.ixroro.data.schedule

import java.io.Serializable

/**
 * status "OK" means the feedback was stored.
 */
data class SaveSurveyResponse(
        var token_expiry: Long? = null,
        var result: SaveResult? = null
) : Serializable {

    data class SaveResult(var status: String? = "") : Serializable
}
