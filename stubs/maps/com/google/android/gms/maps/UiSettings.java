// Stand-in for Google Maps (com.google.android.gms.maps), used because no registry serves a map
// that runs without Google Play services: no tiles are drawn; the map keeps its markers and camera.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
