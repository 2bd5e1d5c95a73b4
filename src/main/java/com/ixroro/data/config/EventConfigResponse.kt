/*
 * Holds the event configuration answer and turns it into the core Config. EventConfig.toCore
 * renames the wire fields and maps the status string to an enum. It also swaps each null string,
 * map or list for an empty one. The nested parts go through Privacy.toCore and Type.toCore, and
 * Type.toCore reduces each Subtype to its name.
 */
package com.ixroro.data.config

import com.ixroro.data.Codable
import com.ixroro.model.Config
import com.ixroro.model.EventStrings
import java.io.Serializable

data class EventConfigResponse(
    var token_expiry: Long? = null,
    val result: EventConfig
) : Serializable {

    /**
     * With status "unchanged" the server sends only the status, so every other field has a
     * default. Any status other than "updated" or "unchanged" maps to Unknown.
     */
    data class EventConfig(
            var status: String? = "",
            var conf_id: String? = "",
            var base_url: String? = "",
            var modified: Long = 0,
            var title: String? = "",
            var message: String? = "",
            var banner: String? = "",
            var file_map: String? = "",
            var geo_map: Boolean = false,
            var twitter: Boolean = false,
            var twitter_handle: String? = "",
            var twitter_hashtag: String? = "",
            var custom_page: Boolean = false,
            var sponsor_url: String? = "",
            var sponsor_banner: String? = "",
            var hide_artist_directory: Boolean = false,
            var hide_exhibitor_directory: Boolean = false,
            var hide_volunteer_directory: Boolean = false,
            var hide_attendee_directory: Boolean = false,
            var privacy: Privacy? = Privacy(),
            var strings: Map<String, String>? = mapOf(),
            var types: Collection<Type>? = listOf()
    ) : Serializable, Codable<Config> {

        /**
         * Status matching is exact and case-sensitive, so "Updated" or " updated" becomes Unknown.
         * A null privacy is replaced by Privacy() before conversion, so an answer without privacy
         * shows attendees and allows sign-up. A null strings map becomes an empty EventStrings,
         * and null types become an empty list.
         */
        override fun toCore() = Config(
                status = when (status) {
                    "updated" -> Config.Status.Updated
                    "unchanged" -> Config.Status.Unchanged
                    else -> Config.Status.Unknown
                },
                confId = conf_id ?: "",
                baseUrl = base_url ?: "",
                lastModified = modified,
                title = title ?: "",
                message = message ?: "",
                bannerUrl = banner ?: "",
                fileMapUrl = file_map ?: "",
                showGeoMap = geo_map,
                showTwitter = twitter,
                twitterHandle = twitter_handle ?: "",
                twitterHashTag = twitter_hashtag ?: "",
                showCustomPage = custom_page,
                sponsorUrl = sponsor_url ?: "",
                sponsorBanner = sponsor_banner ?: "",
                hideArtistDirectory = hide_artist_directory,
                hideExhibitorDirectory = hide_exhibitor_directory,
                hideVolunteerDirectory = hide_volunteer_directory,
                hideAttendeeDirectory = hide_attendee_directory,
                privacy = (privacy ?: Privacy()).toCore(),
                strings = EventStrings(strings ?: mapOf()),
                types = types?.map { it.toCore() } ?: listOf()
        )
    }

    /**
     * Also used by the event search and app list answers. Omitted flags take the defaults of
     * the core Privacy.
     */
    data class Privacy(
            var show_attendees: Boolean = true,
            var requires_login: Boolean = false,
            var show_files_when_authenticated: Boolean = false,
            var requires_passwall: Boolean = false,
            var freeze_schedule: Boolean = false,
            var allow_sign_up: Boolean = true
    ) : Serializable, Codable<com.ixroro.model.Privacy> {
        /**
         * Copies each flag one to one, and no flag is derived from another.
         */
        override fun toCore() = com.ixroro.model.Privacy(
                showAttendees = show_attendees,
                requiresLogin = requires_login,
                showFilesWhenAuthenticated = show_files_when_authenticated,
                requiresPasswall = requires_passwall,
                freezeSchedule = freeze_schedule,
                allowSignUp = allow_sign_up
        )
    }

    /**
     * One event type with its display order and color; color stays "#FFFFFF" whether the key is
     * omitted or sent as null.
     */
    data class Type(
            var name: String? = "",
            var sort_order: Int = 0,
            var color: String? = "#FFFFFF",
            var subtypes: Collection<Subtype>? = listOf()
    ) : Serializable, Codable<Config.Type> {
        /**
         * Each subtype keeps only its name, with null becoming "", so [{"name": null}] turns into
         * one Config.Subtype(""); null subtypes give an empty list.
         */
        override fun toCore() = Config.Type(
                name = name ?: "",
                sortOrder = sort_order,
                color = color ?: "#FFFFFF",
                subtypes = subtypes?.map { Config.Subtype(it.name ?: "") } ?: listOf()
        )
    }

    /**
     * Has no toCore of its own; Type.toCore builds the core subtype from it.
     */
    data class Subtype(var name: String? = "") : Serializable
}
