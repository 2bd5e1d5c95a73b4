package com.ixroro.model

import java.io.Serializable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Result of a query about a session
 */
data class SessionResult(
    val id: String,
    val eventType: Collection<String>,
    val eventTypeSort: Int,
    val eventSubtype: Collection<String>,
    val name: String,
    val venue: String,
    val address: String,
    val description: String,
    val artists: Collection<Person>,
    val speakers: Collection<Person>,
    val moderators: Collection<Person>,
    val exhibitors: Collection<Person>,
    val sponsors: Collection<Person>,
    val availableSeats: Int,
    val company: Collection<String>,
    val audience: Collection<String>,
    val subject: Collection<String>,
    val geoArea: Collection<String>,
    val rsvpUrl: String,
    val timeCompiled: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val sortDate: LocalDate,
    val sessionTime: String,
    val mediaUrl: String,
    val latitude: String,
    val longitude: String,
    val shortLink: String,
    val sessionCustomFields: Collection<SessionCustomField>,
    val seatStatus: SeatStatus,
    val seatsTitle: String,
    val files: Collection<File>,
    val colorString: String,
    val status: Status
) : Serializable {
    /**
     * Unique status of the session
     */
    sealed class Status : Serializable {
        /**
         * Neither factory can build Attending or Waitlisted, because those carry user fields that
         * a single string does not hold.
         */
        companion object {
            /** Only "past" maps to [Past]; anything else is [NotAttending] */
            fun fromString(value: String?): Status =
                if (value == "past") {
                    Past
                } else {
                    // Null, any other text, and "past" in a different letter case all end up here.
                    NotAttending
                }

            /**
             * Determines if the given [Status] is an attending status
             */
            fun isAttending(status: Status): Boolean =
                status is Attending || status is Waitlisted
        }

        /** The current user is not attending this session */
        object NotAttending : Status()
        /** This session has already taken place in the past */
        object Past : Status()
        /** The current user is attending this session */
        data class Attending(
            val username: String,
            val `private`: Boolean,
            val status: String,
            val title: String,
            val plusOnes: Int
        ) : Status()
        /** The session is currently full, but you've been added to the waitlist */
        data class Waitlisted(
            val username: String,
            val `private`: Boolean,
            val status: String,
            val title: String,
            val plusOnes: Int
        ) : Status()
    }

    /** The current seat status for this session */
    sealed class SeatStatus(val name: String) : Serializable {
        companion object {
            /**
             * Matching is exact and case-sensitive, and null or unrecognised values become Unknown
             * instead of failing. Both "waitlisted" and "waitlist" map to Waitlisted, so its name
             * always reads back as "waitlisted".
             */
            fun fromString(status: String?): SeatStatus =
                when (status) {
                    "free" -> Free
                    "full" -> Full
                    "waitlisted" -> Waitlisted
                    "waitlist" -> Waitlisted
                    "filling" -> Filling
                    "limited" -> Limited
                    else -> Unknown
                }
        }

        /**
         * Each name is a key that fromString maps back to the same object, so name and fromString
         * round-trip for these five.
         */
        object Free : SeatStatus("free")
        object Full : SeatStatus("full")
        object Waitlisted : SeatStatus("waitlisted")
        object Filling : SeatStatus("filling")
        object Limited : SeatStatus("limited")
        object Unknown : SeatStatus("")
    }
}
