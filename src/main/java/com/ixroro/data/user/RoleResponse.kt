/*
 * Parses a list of people and converts each Person to its core form. Null strings and lists become
 * empty ones, privacy_mode is reduced to a private flag, and two opt-in flags are picked out of
 * the optins map.
 */
package com.ixroro.data.user

import com.ixroro.data.Codable
import java.io.Serializable

/**
 * People of one role (role/export).
 */
data class RoleResponse(
        var token_expiry: Long? = null,
        var result: Collection<Person> = listOf()
) : Serializable {

    /**
     * Also the people nested in a session. privacy_mode "private" hides the person from
     * attendee lists; optins holds "opt-email-notifications" and "opt-email-individual".
     */
    data class Person(
            var username: String? = "",
            var name: String? = "",
            var role: String? = "",
            var avatar: String? = "",
            var company: String? = "",
            var position: String? = "",
            var location: String? = "",
            var about: String? = "",
            var url: String? = "",
            var booth: String? = "",
            var sessions: Collection<String>? = listOf(),
            var custom_order: Int = 0,
            var privacy_mode: String? = "",
            var optins: Map<String, Boolean>? = mapOf()
    ) : Serializable, Codable<com.ixroro.model.Person> {
        /**
         * privacy_mode must equal "private" exactly, so "Private" or null yields not private. Only
         * the two known optin keys are read, and a missing key or a null map counts as false. For
         * example, {"opt-email-notifications": true, "other": true} gives emailNotifications true
         * and individualEmails false, and the other key is ignored.
         */
        override fun toCore() = com.ixroro.model.Person(
                username = username ?: "",
                name = name ?: "",
                role = role ?: "",
                avatarUrl = avatar ?: "",
                company = company ?: "",
                position = position ?: "",
                location = location ?: "",
                about = about ?: "",
                url = url ?: "",
                booth = booth ?: "",
                sessions = sessions ?: listOf(),
                customOrder = custom_order,
                `private` = privacy_mode == "private",
                optIns = com.ixroro.model.Person.OptIns(
                        emailNotifications = optins?.get("opt-email-notifications") ?: false,
                        individualEmails = optins?.get("opt-email-individual") ?: false
                )
        )
    }
}
