/*
 * Holds a list of events split into current and past, each with its id, base URL, title, date
 * range, start and end times, locale, time zone, privacy, group and sized thumbnail images, all
 * Serializable so the whole list can be serialized as one.
 */
package com.ixroro.model

import java.io.Serializable
import java.util.TimeZone
import org.threeten.bp.LocalDateTime

data class AppList(
    val current: Collection<Event>,
    val past: Collection<Event>
) : Serializable {
    data class Event(
        val id: String,
        val baseUrl: String,
        val title: String,
        val dateRange: String,
        val startTime: LocalDateTime,
        val endTime: LocalDateTime,
        val locale: String,
        val timezone: TimeZone,
        val privacy: Privacy,
        val group: String,
        val thumbnails: Collection<Thumbnail>
    ) : Serializable

    data class Thumbnail(
        val size: String,
        val url: String,
        val height: Int,
        val width: Int
    ) : Serializable
}
