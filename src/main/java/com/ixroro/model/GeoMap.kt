package com.ixroro.model

import java.io.Serializable

/**
 * Markers for the sessions or venues map: centre, default zoom and one feature per marker.
 */
data class GeoMap(
    val center: Coordinates,
    val defaultZoom: Float,
    val features: Collection<Feature>
) : Serializable {

    enum class MapType { SESSIONS, VENUES }

    data class Coordinates(val latitude: Double, val longitude: Double) : Serializable

    data class Feature(
        val id: String,
        val coordinates: Coordinates,
        val displayTime: String
    ) : Serializable
}
