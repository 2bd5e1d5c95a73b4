/*
 * Converts the event list answer to a core AppList. The response hands off to AppListResult, which
 * converts the current and past lists. Each Event in turn converts its times, time zone, privacy
 * and thumbnails.
 */
package com.ixroro.data.whitelabel

import com.ixroro.data.Codable
import com.ixroro.data.config.EventConfigResponse
import com.ixroro.extensions.toLocalDateTime
import com.ixroro.model.AppList
import java.io.Serializable
import java.util.TimeZone

/**
 * The branded app's own events (site/apps), current and past. start and end are epoch seconds.
 */
data class AppListResponse(
        var token_expiry: Long? = null,
        val result: AppListResult
) : Serializable, Codable<AppList> {

    override fun toCore() = result.toCore()

    data class AppListResult(
            var current: Collection<Event>? = listOf(),
            var past: Collection<Event>? = listOf()
    ) : Serializable, Codable<AppList> {
        // Null current or past lists become empty ones, so the core AppList holds no null lists.
        override fun toCore() = AppList(
                current = current?.map { it.toCore() } ?: listOf(),
                past = past?.map { it.toCore() } ?: listOf()
        )
    }

    /**
     * id is required; every other field has a default, with timezone defaulting to "UTC".
     */
    data class Event(
            val id: String,
            var base_url: String? = "",
            var title: String? = "",
            var date_range: String? = "",
            var start: Long? = null,
            var end: Long? = null,
            var locale: String? = "",
            var timezone: String? = "UTC",
            var privacy: EventConfigResponse.Privacy? = EventConfigResponse.Privacy(),
            var group: String? = "",
            var thumbnails: Collection<Thumbnail>? = listOf()
    ) : Serializable, Codable<AppList.Event> {
        /**
         * start and end go, null included, through the toLocalDateTime extension. A null timezone
         * falls back to "UTC", and an id TimeZone cannot resolve, such as "Mars/Base", gives GMT
         * rather than an error. A null privacy uses the Privacy() defaults.
         */
        override fun toCore() = AppList.Event(
                id = id,
                baseUrl = base_url ?: "",
                title = title ?: "",
                dateRange = date_range ?: "",
                startTime = start.toLocalDateTime(),
                endTime = end.toLocalDateTime(),
                locale = locale ?: "",
                timezone = TimeZone.getTimeZone(timezone ?: "UTC"),
                privacy = (privacy ?: EventConfigResponse.Privacy()).toCore(),
                group = group ?: "",
                thumbnails = thumbnails?.map { it.toCore() } ?: listOf()
        )
    }

    data class Thumbnail(
            var size: String? = "",
            var url: String? = "",
            var height: Int = 0,
            var width: Int = 0
    ) : Serializable, Codable<AppList.Thumbnail> {
        /**
         * Null size or url become "", while omitted height and width stay 0.
         */
        override fun toCore() = AppList.Thumbnail(size ?: "", url ?: "", height, width)
    }
}
