/*
 * One person at an event as a Serializable value. The role string is mapped to a UserType on every
 * read of userType, and unknown roles become Attendee.
 */
package com.ixroro.model

import java.io.Serializable

data class Person(
    val username: String,
    val name: String,
    val role: String,
    val avatarUrl: String,
    val company: String,
    val position: String,
    val location: String,
    val about: String,
    val url: String,
    val booth: String,
    val sessions: Collection<String>,
    val customOrder: Int,
    val `private`: Boolean,
    val optIns: OptIns
) : Serializable {

    val userType: UserType
        get() = UserType.fromRole(role)

    /**
     * Both opt-ins default to false when they are not given.
     */
    data class OptIns(
        val emailNotifications: Boolean = false,
        val individualEmails: Boolean = false
    ) : Serializable
}
