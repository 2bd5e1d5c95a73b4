package com.ixroro.model

private const val PEOPLE_FIELDS = "username,name,avatar,company,position,location,about,url,role,sessions,custom_order,privacy_mode,optins"

/**
 * A role of people at an event: the server's role name, the fields asked for it, its key in
 * EventStrings and a display name.
 */
enum class UserType(val role: String, val fields: String, val mapKey: String, val display: String) {
    Attendee("attendee", PEOPLE_FIELDS, "attendees", "Attendees"),
    Volunteer("volunteer", PEOPLE_FIELDS, "volunteers", "Volunteers"),
    Exhibitor("exhibitor", PEOPLE_FIELDS + ",booth", "exhibitors", "Exhibitors"),
    Moderator("moderator", PEOPLE_FIELDS, "moderators", "Moderators"),
    Artist("artist", PEOPLE_FIELDS, "artists", "Artists"),
    Speaker("speaker", PEOPLE_FIELDS, "speakers", "Speakers"),
    Sponsor("sponsor", PEOPLE_FIELDS, "sponsors", "Sponsors");

    companion object {
        /** An unknown role counts as Attendee. */
        fun fromRole(role: String): UserType = values().firstOrNull { it.role == role } ?: Attendee
    }
}
