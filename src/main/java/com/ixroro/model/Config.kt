/*
 * Holds an event's configuration as one immutable Serializable value; the nested Status, Type and
 * Subtype are Serializable too, so they serialize along with it.
 */
package com.ixroro.model

import java.io.Serializable

/**
 * Event configuration from site/sync. An Unchanged status carries no usable values.
 */
data class Config(
    val status: Status,
    val confId: String,
    val baseUrl: String,
    val lastModified: Long,
    val title: String,
    val message: String,
    val bannerUrl: String,
    val fileMapUrl: String,
    val showGeoMap: Boolean,
    val showTwitter: Boolean,
    val twitterHandle: String,
    val twitterHashTag: String,
    val showCustomPage: Boolean,
    val sponsorUrl: String,
    val sponsorBanner: String,
    val hideArtistDirectory: Boolean,
    val hideExhibitorDirectory: Boolean,
    val hideVolunteerDirectory: Boolean,
    val hideAttendeeDirectory: Boolean,
    val privacy: Privacy,
    val strings: EventStrings,
    val types: Collection<Type>
) : Serializable {

    /**
     * Test a Status with is rather than ==: Java deserialization creates a fresh instance of these
     * objects, and they define no equals of their own.
     */
    sealed class Status : Serializable {
        object Updated : Status()
        object Unchanged : Status()
        object Unknown : Status()
    }

    data class Type(
        val name: String,
        val sortOrder: Int,
        val color: String,
        val subtypes: Collection<Subtype>
    ) : Serializable

    data class Subtype(val name: String) : Serializable
}
