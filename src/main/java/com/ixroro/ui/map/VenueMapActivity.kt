/*
 * Shows a venue map inside the navigation shell, picking its content from the launching intent.
 * onCreate injects, inflates the layout, wires the toolbar back arrow and tunes the web view, so
 * setUpViews runs on views that are already configured. A URL extra takes priority and loads in
 * the web view; otherwise a base64 image extra switches to the photo view.
 */
package com.ixroro.ui.map

import android.os.Bundle
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.visible
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import kotlinx.android.synthetic.main.activity_venue_map.photo_view
import kotlinx.android.synthetic.main.activity_venue_map.web_view

class VenueMapActivity : BaseNavActivity(), VenueMapContract.View {

  companion object {
    const val EXTRA_URL = "extra:url"
    const val EXTRA_BASE64_IMAGE = "extra:base64:image"
  }

  private val component: VenueMapComponent by lazy {
    DaggerVenueMapComponent.builder()
        .appComponent(App.component())
        .build()
  }

  override val navItem: NavItems = NavItems.Info
  override val analyticsScreen: Screens = Screens.VenueMap

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component.inject(this)

    setContentView(R.layout.activity_venue_map)

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    // Get the web view settings instance
    val settings = web_view.settings

    // Enable zooming in web view
    settings.builtInZoomControls = true

    // Overview mode with a wide viewport lays a page out at its intended width and starts it
    // zoomed out to fit the screen.
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true

    setUpViews()
  }

  private fun setUpViews() {

    toolbar.setTitle(R.string.title_venue_map)

    // With neither extra present, no branch runs and both views keep their layout-defined
    // visibility.
    if (intent.hasExtra(EXTRA_URL)) {
      photo_view.gone()
      web_view.visible()
      web_view.loadUrl(intent.getStringExtra(EXTRA_URL))

    } else if (intent.hasExtra(EXTRA_BASE64_IMAGE)) {

      // Hide web view
      web_view.gone()
      photo_view.visible()

      // Base64 images are not rendered; a bundled placeholder map is shown instead.
      photo_view.setImageResource(R.drawable.ic_dummy_map)
    }
  }
}
