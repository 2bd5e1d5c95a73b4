/*
 * Maps the search answer to core EventSearchItem values. The response maps each EventResult, and
 * each EventResult converts its own strings, privacy and thumbnails.
 */
package com.ixroro.data.search

import com.ixroro.data.Codable
import com.ixroro.data.config.EventConfigResponse
import com.ixroro.model.EventSearchItem
import java.io.Serializable
import java.net.URI

/**
 * Events whose name matches the query (site/search).
 */
data class EventSearchResponse(
        var token_expiry: Long? = null,
        var result: Collection<EventResult>? = listOf()
) : Serializable, Codable<Collection<EventSearchItem>> {

    /**
     * A null result list yields an empty collection rather than null.
     */
    override fun toCore(): Collection<EventSearchItem> = result?.map { it.toCore() } ?: listOf()

    data class EventResult(
            var title: String? = "",
            var date_range: String? = "",
            var base_url: String? = "",
            var privacy: EventConfigResponse.Privacy? = EventConfigResponse.Privacy(),
            var thumbnails: Collection<Thumbnail>? = listOf()
    ) : Serializable, Codable<EventSearchItem> {
        // URI.create throws IllegalArgumentException on a string that is not a valid URI, and a
        // null base_url or thumbnail url becomes the empty URI. A null privacy falls back to the
        // Privacy() defaults before conversion.
        override fun toCore() = EventSearchItem(
                title = title ?: "",
                dateRange = date_range ?: "",
                baseUrl = URI.create(base_url ?: ""),
                privacy = (privacy ?: EventConfigResponse.Privacy()).toCore(),
                thumbnails = thumbnails?.map { EventSearchItem.Thumbnail(URI.create(it.url ?: "")) } ?: listOf()
        )
    }

    data class Thumbnail(var url: String? = "") : Serializable
}
