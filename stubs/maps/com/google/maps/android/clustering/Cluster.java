// Stand-in for the Maps clustering utility (com.google.maps.android.clustering), used because the
// map it draws on is itself a stand-in here: each item is shown as its own marker.
package com.google.maps.android.clustering;

import java.util.Collection;

/** Items shown together as one marker. */
public interface Cluster<T extends ClusterItem> {
    Collection<T> getItems();
}
