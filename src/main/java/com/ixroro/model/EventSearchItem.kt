/*
 * One event search result, Serializable, with its base URL and thumbnails held as parsed URI
 * objects.
 */
package com.ixroro.model

import java.io.Serializable
import java.net.URI

data class EventSearchItem(
    val title: String,
    val dateRange: String,
    val baseUrl: URI,
    val privacy: Privacy,
    val thumbnails: Collection<Thumbnail>
) : Serializable {

    data class Thumbnail(val url: URI) : Serializable
}
