/*
 * Shows a page built from up to three optional intent extras: a banner image URL, a title and an
 * HTML body. setUpViews checks each extra separately with hasExtra, so any combination of them
 * works. onCreate injects through a Dagger component built on the app-wide component, inflates the
 * layout and makes the toolbar back arrow go back.
 */
package com.ixroro.ui.info

import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.visible
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems

import kotlinx.android.synthetic.main.activity_custom_page.*

class CustomPageActivity : BaseNavActivity(), CustomPageContract.View {

    companion object {
        const val EXTRA_BANNER_URL = "extra:banner:url"
        const val EXTRA_HTML = "extra:html"
        const val EXTRA_TITLE = "extra:title"
    }

    // Read lazily on first access, so each value comes from the intent the activity was created
    // with.
    private val bannerUrl: String? by lazy {
        intent.getStringExtra(EXTRA_BANNER_URL)
    }
    private val html: String? by lazy {
        intent.getStringExtra(EXTRA_HTML)
    }
    private val pageTitle: String? by lazy {
        intent.getStringExtra(EXTRA_TITLE)
    }

    private val component: CustomPageComponent by lazy {
        DaggerCustomPageComponent.builder()
                .appComponent(App.component())
                .build()
    }

    override val navItem: NavItems = NavItems.Info
    override val analyticsScreen: Screens = Screens.CustomPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        setContentView(R.layout.activity_custom_page)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setUpViews()
    }

    private fun setUpViews() {
        // With a banner URL the image is loaded and the title overlay is hidden. Without one, a
        // plain banner colour is drawn and the title is shown on it, even if it is null.
        if (intent.hasExtra(EXTRA_BANNER_URL)) {
            App.component().picasso().load(bannerUrl).into(banner)
            event_name.gone()
        } else {
            banner.background = ColorDrawable(ContextCompat.getColor(this, R.color.banner_background))
            event_name.visible()
            event_name.text = pageTitle
        }

        if (intent.hasExtra(EXTRA_TITLE)) {
            toolbar.title = pageTitle
        } else {
            // Without a title extra the toolbar uses a fixed string resource.
            toolbar.setTitle(R.string.title_venue_map)
        }

        if (intent.hasExtra(EXTRA_HTML)) {
            web_view.visible()
            // The style added in front makes images shrink to the page width and keep their aspect
            // ratio.
            web_view.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + html, "text/html", "UTF-8", null)
        }
    }
}
