/*
 * Holds a decoded schedule payload: an optional token expiry and a collection of session records,
 * and turns each record into the core model through Codable.toCore. Data flows from
 * ScheduleResponse.result into SessionResult.toCore, which calls toCore on every nested person,
 * file and custom field so the whole tree is converted in one pass. Nullable strings become empty
 * strings and nullable collections become empty lists, so the core model receives no nulls for
 * those fields.
 */
package com.ixroro.data.schedule

import com.ixroro.data.Codable
import com.ixroro.data.user.RoleResponse
import com.ixroro.extensions.getSessionTime
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.toLocalDateTime
import com.ixroro.model.SessionCustomField
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.io.Serializable

/**
 * Both fields are mutable; result defaults to an empty collection, so a response built without
 * sessions still iterates safely.
 */
data class ScheduleResponse(
    var token_expiry: Long? = null,
    var result: Collection<SessionResult> = listOf<SessionResult>()
) {

    /**
     * Most strings and collections are nullable with empty defaults, so a record can carry null,
     * empty or real values; toCore treats null and empty alike.
     */
    data class SessionResult(
            var id: String,
            var event_type: Collection<String>? = listOf(),
            var event_type_sort: Int = 0,
            var event_subtype: Collection<String>? = listOf(),
            var name: String? = "",
            var venue: String? = "",
            var address: String? = "",
            var description: String? = "",
            var artists: Collection<RoleResponse.Person>? = listOf(),
            var speakers: Collection<RoleResponse.Person>? = listOf(),
            var moderators: Collection<RoleResponse.Person>? = listOf(),
            var exhibitors: Collection<RoleResponse.Person>? = listOf(),
            var sponsors: Collection<RoleResponse.Person>? = listOf(),
            var seats: Int = 0,
            var company: Collection<String>? = listOf(),
            var audience: Collection<String>? = listOf(),
            var subject: Collection<String>? = listOf(),
            var geo_area: Collection<String>? = listOf(),
            var rsvp_url: String? = "",
            var start: Long? = null,
            var end: Long? = null,
            var start_date_group: String? = "",
            var time_compiled: String? = "",
            var media_url: String? = "",
            var lat: String? = "",
            var lon: String? = "",
            var shortlink: String? = "",
            var custom_fields: Collection<CustomField>? = listOf(),
            var seats_status: String? = "",
            var seats_title: String? = "",
            var files: Collection<File>? = listOf(),
            var colorString: String = "#FFFFFF",
            var isAttending: Boolean = false
    ) : Serializable, Codable<com.ixroro.model.SessionResult> {

        // This is declared in the class body, so it is not part of equals, hashCode, toString or
        // copy. It has no backing field, so serializing the class leaves it out.
        private val dateTimeFormatter: DateTimeFormatter get() = DateTimeFormatter.ISO_LOCAL_DATE

        // Builds a fresh core SessionResult on every call; nothing is cached, and the receiver is
        // not changed.
        override fun toCore(): com.ixroro.model.SessionResult {
            // The safe call yields null for a null group, and null == true is false, so both null
            // and blank fall back to LocalDate.MIN, which sorts before any parsed date. A
            // non-blank value that is not ISO yyyy-MM-dd makes parse throw, and the exception
            // leaves toCore.
            val date =
                    if (start_date_group?.isNotNullOrBlank() == true) LocalDate.parse(start_date_group, dateTimeFormatter)
                    else LocalDate.MIN

            // The raw value, possibly null or empty, goes straight to SeatStatus.fromString, which
            // decides the mapping.
            val status = com.ixroro.model.SessionResult.SeatStatus.fromString(seats_status)
            val customFields = custom_fields?.map { it.toCore() } ?: listOf()

            // start and end go through toLocalDateTime as nullable Longs, and sessionTime is
            // derived from time_compiled, which becomes an empty string when it is null. status is
            // always set to NotAttending here.
            return com.ixroro.model.SessionResult(
                    id = id,
                    eventType = event_type ?: listOf(),
                    eventTypeSort = event_type_sort,
                    eventSubtype = event_subtype ?: listOf(),
                    name = name ?: "",
                    venue = venue ?: "",
                    address = address ?: "",
                    description = description ?: "",
                    artists = artists?.map { it.toCore() } ?: listOf(),
                    speakers = speakers?.map { it.toCore() } ?: listOf(),
                    moderators = moderators?.map { it.toCore() } ?: listOf(),
                    exhibitors = exhibitors?.map { it.toCore() } ?: listOf(),
                    sponsors = sponsors?.map { it.toCore() } ?: listOf(),
                    availableSeats = seats,
                    company = company ?: listOf(),
                    audience = audience ?: listOf(),
                    subject = subject ?: listOf(),
                    geoArea = geo_area ?: listOf(),
                    rsvpUrl = rsvp_url ?: "",
                    mediaUrl = media_url ?: "",
                    timeCompiled = time_compiled ?: "",
                    startTime = start.toLocalDateTime(),
                    endTime = end.toLocalDateTime(),
                    sortDate = date,
                    sessionTime = (time_compiled ?: "").getSessionTime(),
                    latitude = lat ?: "",
                    longitude = lon ?: "",
                    shortLink = shortlink ?: "",
                    sessionCustomFields = customFields,
                    seatStatus = status,
                    seatsTitle = seats_title ?: "",
                    files = files?.map { it.toCore() } ?: listOf(),
                    colorString = colorString,
                    status = com.ixroro.model.SessionResult.Status.NotAttending
            )
        }

    }

    /**
     * Both properties are non-null, so toCore copies them across without defaults.
     */
    data class File(
            val path: String,
            val name: String
    ) : Serializable, Codable<com.ixroro.model.File> {
        override fun toCore() = com.ixroro.model.File(path, name)
    }

    data class CustomField(
            var field: String? = "",
            var value: String? = ""
    ) : Serializable, Codable<SessionCustomField> {
        /**
         * A null field or value becomes an empty string, so the core custom field always holds two
         * non-null strings.
         */
        override fun toCore() = SessionCustomField(field ?: "", value ?: "")
    }

}
