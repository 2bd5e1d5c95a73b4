package com.ixroro.ui.map

import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_google_map.mapview
import com.ixroro.extensions.cancelAllAsync

/******************************************************************************
 * This exists because we need to handle life cycle methods of MapView
 * which is otherwise not necessary unless when using google maps fragment.
 * We also pass associated map live cycle method for those.
 ******************************************************************************/
class MapActivity : BaseActivity(), GoogleMapContract.View, OnMapReadyCallback {

  private val mapTitle: String? by lazy {
    intent.getStringExtra(EXTRA_TITLE)
  }

  private val mapAddress: String? by lazy {
    intent.getStringExtra(EXTRA_ADDRESS)
  }

  private lateinit var googleMap: GoogleMap

  companion object {
    const val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    const val EXTRA_LATITUDE = "extra:latitude"
    const val EXTRA_LONGITUDE = "extra:longitude"
    const val EXTRA_TITLE = "extra:title"
    const val EXTRA_ADDRESS = "extra:address"
  }

  private val component: MapComponent by lazy {
    DaggerMapComponent.builder()
        .appComponent(App.component())
        .build()
  }

  override val analyticsScreen: Screens = Screens.Map

  /**
   * The MapView needs every lifecycle call forwarded by hand. Calls going up are sent after super,
   * and calls going down before super, so the map always runs inside the activity's own state.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component.inject(this)

    setContentView(R.layout.activity_google_map)

    var mapViewBundle: Bundle? = null
    //if the savedBundleInstance is already used to store map related data to save and retrieve
    if (savedInstanceState != null) {
      mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
    }
    // On first launch the bundle is null. onCreate must run before getMapAsync.
    mapview.onCreate(mapViewBundle)
    mapview.getMapAsync(this)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // The map's state goes in its own nested bundle under MAPVIEW_BUNDLE_KEY, which is what
    // onCreate reads back.
    var mapViewBundle: Bundle? = outState.getBundle(MAPVIEW_BUNDLE_KEY)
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
    // Pending async work is cancelled before the MapView is torn down.
    cancelAllAsync()
    mapview.onDestroy()
    super.onDestroy()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    mapview.onLowMemory()
  }

  /**
   * Manipulates the map once available.
   * This callback is triggered when the map is ready to be used.
   * This is where we can add markers or lines, add listeners or move the camera.
   */
  override fun onMapReady(map: GoogleMap) {
    // This is assigned only here, so reading googleMap before the map is ready throws.
    googleMap = map

    map.uiSettings.isZoomControlsEnabled = true

    // Add a marker at the venue and move the camera
    val latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
    val longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
    // Missing coordinate extras default to 0.0, which puts the marker at 0,0.
    val venueLatLng = LatLng(latitude, longitude)
    // The title and snippet are null when their extras are absent.
    googleMap.addMarker(MarkerOptions().position(
        venueLatLng).title(mapTitle).snippet(mapAddress)).showInfoWindow()
    // This jumps to zoom 12 without animating.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(venueLatLng, 12F))
  }
}
