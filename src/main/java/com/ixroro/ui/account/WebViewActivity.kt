/*
 * Builds its Dagger component lazily from the application component and injects itself before
 * setting the layout and filling the toolbar and web view from intent extras.
 */
package com.ixroro.ui.account

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * Shows the page at "extra:url" under the title "extra:title".
 */
class WebViewActivity : BaseActivity() {

    // by lazy builds the component on first access, which is the inject call in onCreate.
    private val component: WebViewComponent by lazy {
        DaggerWebViewComponent.builder()
                .appComponent(App.component())
                .build()
    }

    override val analyticsScreen: Screens = Screens.WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        setContentView(R.layout.activity_web_view)
        toolbar.apply {
            // getStringExtra returns null when the title extra is missing, which leaves the
            // toolbar without a title.
            title = intent.getStringExtra("extra:title")
            setTitleTextColor(ContextCompat.getColor(this@WebViewActivity, R.color.black))
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            // The toolbar's back arrow acts like the system back button.
            setNavigationOnClickListener { onBackPressed() }
        }
        web_view.loadUrl(intent.getStringExtra("extra:url") ?: "")
    }
}
