/*
 * Converts map marker data to a core GeoMap. The response's toCore hands off to MapData, and Point
 * and Feature each build core coordinates from their lat and lon.
 */
package com.ixroro.data.map

import com.ixroro.data.Codable
import com.ixroro.model.GeoMap
import java.io.Serializable

/**
 * Markers for one map context ("sessions" or "venues"). For sessions, a feature id is the
 * session id.
 */
data class GeoMapResponse(
        var token_expiry: Long? = null,
        val result: MapData
) : Serializable, Codable<GeoMap> {

    override fun toCore() = result.toCore()

    /**
     * An omitted center is (0.0, 0.0) and an omitted zoom is 12; null features become an empty
     * list.
     */
    data class MapData(
            var center: Point = Point(),
            var zoom: Float = 12F,
            var features: Collection<Feature>? = listOf()
    ) : Serializable, Codable<GeoMap> {
        override fun toCore() = GeoMap(
                center = center.toCore(),
                defaultZoom = zoom,
                features = features?.map { it.toCore() } ?: listOf()
        )
    }

    data class Point(var lat: Double = 0.0, var lon: Double = 0.0) : Serializable, Codable<GeoMap.Coordinates> {
        override fun toCore() = GeoMap.Coordinates(lat, lon)
    }

    /**
     * id is the only field without a default, and a null display_time becomes "".
     */
    data class Feature(
            val id: String,
            var lat: Double = 0.0,
            var lon: Double = 0.0,
            var display_time: String? = ""
    ) : Serializable, Codable<GeoMap.Feature> {
        override fun toCore() = GeoMap.Feature(id, GeoMap.Coordinates(lat, lon), display_time ?: "")
    }
}
