/*
 * Clustering item for a venue; the cluster manager reads only its position, while session and
 * color ride along.
 */
package com.ixroro.ui.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.ixroro.model.SessionResult

data class VenueClusterItem(val session: SessionResult?, private val latLng: LatLng, val color: Int) :
    ClusterItem {

  /**
   * Null snippet and title give the item no default marker text.
   */
  override fun getSnippet() = null
  override fun getTitle() = null
  override fun getPosition() = latLng
}
