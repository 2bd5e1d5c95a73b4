// Stand-in for the Maps clustering utility (com.google.maps.android.clustering), used because the
// map it draws on is itself a stand-in here: each item is shown as its own marker.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** A point put on the map through a ClusterManager. */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
