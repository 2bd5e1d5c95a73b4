/*
 * Shows a Google map of either venue markers or session markers, chosen by an integer intent
 * extra, with the points taken from cached preference data. onCreate sets up the map view and asks
 * for the map asynchronously; if the data manager reports a stale cache, it refreshes first.
 * onMapReady then places the camera, builds a cluster manager and adds one clustered item per
 * feature. Item clicks record a selected item, which the info window adapter reads to bind a
 * session view. Clicking a session's info window opens the session screen, and every lifecycle
 * callback is forwarded to the map view.
 */
package com.ixroro.ui.map

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.visible
import com.ixroro.manager.DataManager
import com.ixroro.model.EventStrings
import com.ixroro.model.GeoMap
import com.ixroro.model.SessionResult
import com.ixroro.ui.base.BaseActivity
import com.ixroro.ui.schedule.ScheduleItem
import com.ixroro.ui.session.SessionActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_google_map.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.ixroro.extensions.cancelAllAsync

class GoogleMapActivity : BaseActivity(), GoogleMapContract.View, OnMapReadyCallback {

    @Inject lateinit var dataManager: DataManager

    override val analyticsScreen: Screens = Screens.GoogleMap

    private val component: GoogleMapComponent by lazy { GoogleMapComponent.create() }

    /**
     * Any value other than VENUE_TYPE gives the sessions map, and so does a missing extra, which
     * defaults to SESSION_TYPE.
     */
    private val mapType: GeoMap.MapType by lazy { intent.getIntExtra(EXTRA_MAP_TYPE, SESSION_TYPE).let {
        when (it) {
            VENUE_TYPE -> GeoMap.MapType.VENUES
            else -> GeoMap.MapType.SESSIONS
        }
    }}

    /**
     * Read lazily on first use in onMapReady; a null result there closes the screen.
     */
    private val geoMap: GeoMap? by lazy {
        when (mapType) {
            GeoMap.MapType.VENUES -> prefManager.venueGeoMap
            GeoMap.MapType.SESSIONS -> prefManager.sessionGeoMap
        }
    }

    /**
     * Keyed by feature id; a feature with no matching entry becomes a cluster item with a null
     * session.
     */
    private val sessionMap: Map<String, SessionResult> by lazy { prefManager.sessions }

    private lateinit var googleMap: GoogleMap

    /**
     * Set by item clicks and cleared by cluster clicks, because getInfoWindow only receives a
     * marker and needs this to find the session.
     */
    private var selectedItem: VenueClusterItem? = null

    private lateinit var clusterManager: ClusterManager<VenueClusterItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        setContentView(R.layout.activity_google_map)

        val mapViewBundle = savedInstanceState?.getBundle(MAPVIEW_BUNDLE_KEY)
        mapview.onCreate(mapViewBundle)

        // The two callbacks are identical, so the map is fetched on the main thread whichever one
        // dataRefresh invokes.
        if (dataManager.shouldCacheBeRefreshed())
            dataManager.dataRefresh(null,
                { GlobalScope.launch(Dispatchers.Main) { fetchMapAsync() } },
                { GlobalScope.launch(Dispatchers.Main) { fetchMapAsync() } }
            )
        else fetchMapAsync()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses any bundle already stored under the key, then lets the map view write its state
        // into it; onCreate passes it back to mapview.onCreate.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
        }
        outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)

        mapview.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapview.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapview.onResume()
    }

    override fun onPause() {
        mapview.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapview.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        cancelAllAsync()
        mapview.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapview.onLowMemory()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        if (geoMap == null) {
            finish()
            return
        }

        var location = LatLng(geoMap!!.center.latitude, geoMap!!.center.longitude)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, geoMap!!.defaultZoom))

        // The cluster manager must exist before the map listeners below register it; as the camera
        // idle listener it re-clusters markers whenever the camera stops.
        clusterManager = ClusterManager(this, googleMap)
        clusterManager.renderer = CustomClusterRenderer(this, googleMap, clusterManager)

        // Returning false leaves the click unconsumed, so the map's default handling still runs.
        clusterManager.setOnClusterClickListener { 
            selectedItem = null
            return@setOnClusterClickListener false
        }

        // The selection is stored before the info window is requested, so getInfoWindow sees the
        // clicked item.
        clusterManager.setOnClusterItemClickListener { item: VenueClusterItem? ->
            selectedItem = item
            return@setOnClusterItemClickListener false
        }

        clusterManager.setOnClusterItemInfoWindowClickListener { item ->
            if (mapType == GeoMap.MapType.SESSIONS) {
                val intent = Intent(this, SessionActivity::class.java)
                intent.putExtra("extra:session:result", item.session)

                this.launchActivity(SessionActivity::class.java, intent = intent)
            }
        }

        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setOnInfoWindowClickListener(clusterManager)

        // Throws if no config has been cached.
        googleMap.setInfoWindowAdapter(ScheduleInfoWindowAdapter(prefManager.config!!.strings))

        googleMap.uiSettings.isZoomControlsEnabled = true

        for (feature in geoMap!!.features) {
            location = LatLng(feature.coordinates.latitude,
                    feature.coordinates.longitude)

            val session = sessionMap[feature.id]
            when (mapType) {
                GeoMap.MapType.SESSIONS -> {
                    val colorString = session?.colorString
                    // Missing or black session colours fall back to black; unparsable ones become transparent
                    val color = try {
                        if (colorString.isNullOrBlank() || colorString == "#000" || colorString == "#000000")
                            Color.BLACK
                        else Color.parseColor(colorString)
                    } catch (e: Exception) {
                        SchedLogger.e(e, "Unable to parse $colorString into color")
                        Color.TRANSPARENT
                    }

                    // copy swaps in the feature's display time; a missing session stays null.
                    clusterManager.addItem(VenueClusterItem(session?.copy(sessionTime = feature.displayTime), location, color))
                }

                // Venue items carry no session, so getInfoWindow returns null for them.
                GeoMap.MapType.VENUES -> clusterManager.addItem(VenueClusterItem(null, location, Color.parseColor("#fe7569")))
            }
        }

        // Clusters once, after every feature has been added.
        clusterManager.cluster()

        // The spinner is hidden only after the map has been populated.
        progress.gone()
        mapview.visible()
    }

    fun fetchMapAsync() {
        mapview.getMapAsync(this)
    }

    inner class ScheduleInfoWindowAdapter(
            private val eventStrings: EventStrings
    ) : GoogleMap.InfoWindowAdapter {

        /**
         * Inflated once and rebound for every info window.
         */
        private val contentView: View by lazy { layoutInflater.inflate(R.layout.item_schedule, null, false) }

        override fun getInfoContents(marker: Marker?): View? {
            return null
        }

        // Only single session items get a custom info window
        override fun getInfoWindow(marker: Marker?): View? {
            // For example, after a cluster click selectedItem is null, so this returns null and
            // the map falls back to its default window.
            val session = selectedItem?.session
            if (session != null) {
                ScheduleItem.bindSessionToView(session, contentView,
                        eventStrings, isMap = true)

                return contentView
            }

            return null
        }
    }

    companion object {
        const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
        const val EXTRA_MAP_TYPE = "extra:map:type"

        /**
         * Compared with the EXTRA_MAP_TYPE extra in mapType; any other value selects sessions.
         */
        const val VENUE_TYPE = 0x000
        const val SESSION_TYPE = 0x001
    }
}
