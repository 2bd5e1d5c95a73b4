package com.ixroro.data.schedule

import com.ixroro.data.Codable
import java.io.Serializable

/**
 * The signed-in user's sessions (going/schedule).
 */
data class MySchedResponse(
        var token_expiry: Long? = null,
        var result: Collection<MySchedItem> = listOf()
) : Serializable {

    /**
     * One session of the user. session is "added" or "removed" in the going/add and going/del
     * answers; status is the session's seat status after the change, e.g. "free" or
     * "waitlisted".
     */
    data class MySchedItem(
            var id: String,
            var username: String? = "",
            var `private`: Boolean = false,
            var session: String? = "",
            var status: String? = "",
            var title: String? = "",
            var plus_ones: Int = 0
    ) : Serializable, Codable<com.ixroro.model.MySchedItem> {
        override fun toCore() = com.ixroro.model.MySchedItem(
                id = id,
                username = username ?: "",
                `private` = `private`,
                session = com.ixroro.model.MySchedItem.SessionStatus.fromString(session),
                status = status ?: "",
                title = title ?: "",
                plusOnes = plus_ones
        )
    }
}
