/*
 * Plugs into the map's ClusterManager and sets the icon of each unclustered venue marker before it
 * is drawn.
 */
package com.ixroro.ui.map

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Draws each item's marker in the item's colour.
 */
class CustomClusterRenderer(context: Context, map: GoogleMap, clusterManager: ClusterManager<VenueClusterItem>) :
    DefaultClusterRenderer<VenueClusterItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: VenueClusterItem, markerOptions: MarkerOptions) {
        val hsv = FloatArray(3)
        // Only the hue, 0 to 360, reaches the default marker, so saturation and brightness are
        // dropped: Color.RED gives hue 0, Color.BLUE 240.
        Color.colorToHSV(item.color, hsv)
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(hsv[0]))
    }
}
