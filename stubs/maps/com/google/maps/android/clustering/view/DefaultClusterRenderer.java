// Stand-in for the Maps clustering utility (com.google.maps.android.clustering), used because the
// map it draws on is itself a stand-in here: each item is shown as its own marker.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts one marker per item on the map (position, title and snippet of the item); a subclass may
 * change each marker's options before it is added.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<Marker, T> markers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called before the item's marker is added, to set up its options (its icon, say). */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Replaces the markers it drew before with one marker per item, unless the items are unchanged. */
    public void render(Collection<T> items) {
        if (new ArrayList<>(markers.values()).equals(new ArrayList<>(items))) {
            return;
        }
        clear();
        for (T item : items) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition())
                    .title(item.getTitle()).snippet(item.getSnippet());
            onBeforeClusterItemRendered(item, options);
            markers.put(map.addMarker(options), item);
        }
    }

    /** Takes its markers off the map. */
    public void clear() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
    }

    public T getClusterItem(Marker marker) {
        return markers.get(marker);
    }
}
