/*
 * Shows an event's info screen built from its config. After dependencies are injected, loadData
 * either asks the presenter to refresh or fetches the config and passes it to setUpViews, which
 * shows or hides the banner, message and option rows and wires each row to launch another
 * activity. The presenter reports back through showLoading, hideLoading, showError and
 * openEventSearch. While the swipe-refresh spinner is active, dispatchTouchEvent blocks all input,
 * so loading and hiding it also locks and unlocks the screen.
 */
package com.ixroro.ui.info

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.fromHtml
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.launchIfActivityValid
import com.ixroro.extensions.visible
import com.ixroro.manager.DataManager
import com.ixroro.model.Config
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.map.GoogleMapActivity
import com.ixroro.ui.map.VenueMapActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.twitter.TwitterActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_info.*
import kotlinx.coroutines.Dispatchers
import com.ixroro.extensions.asyncAwait
import com.ixroro.extensions.launchAsync
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * CheckResult is suppressed because the subscriptions returned for row clicks and pull-to-refresh
 * are not stored.
 */
@SuppressLint("CheckResult")
class InfoActivity: BaseNavActivity(), InfoContract.View {

    override val navItem: NavItems = NavItems.Info

    override val analyticsScreen: Screens = Screens.Info

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var presenter: InfoPresenter

    /**
     * Created on the first showError call; its button calls hideLoading before dismissing, so
     * acknowledging an error also clears the spinner and the touch block.
     */
    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).setPositiveButton(R.string.dialog_positive_button,
                { di, _ ->
                    hideLoading()
                    di.dismiss()
                }).create()
    }

    /**
     * Built on first access; it must be used in onCreate before anything reads the lateinit
     * dataManager or presenter, which throw if read before injection.
     */
    private val component: InfoComponent by lazy {
        DaggerInfoComponent.builder().infoModule(
                InfoModule(this)).appComponent(App.component()).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        // Injection has to happen before loadData, which reads both injected fields.
        component.inject(this)
        toolbar.title = getString(R.string.info_default_title)
        loadData()
    }

    // Touches are swallowed while a refresh is in progress
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning true consumes the event without passing it to any child view, so taps and
        // scrolls do nothing until the refresh stops.
        return if (!swipe_refresh.isRefreshing) super.dispatchTouchEvent(event) else true
    }

    override fun openEventSearch(clearStack: Boolean) {
        val intent = Intent(this, EventSearchActivity::class.java)
        if (clearStack)
            // CLEAR_TASK only works together with NEW_TASK; with both set, search becomes the only
            // activity in a new task. finish runs in both cases, so this screen never stays behind
            // search.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        launchActivity(EventSearchActivity::class.java, intent = intent)
        finish()
    }

    override fun loadData() {
        // When the cache is stale, config is not read here, and the screen is populated only if
        // the presenter's refresh leads back to it.
        if (dataManager.shouldCacheBeRefreshed()) {
            presenter.dataRefresh()
        } else {
            fetchData()
        }
    }

    private fun fetchData() {
        launchAsync {
            // Views are touched only after the config arrives; a null config is handed to the
            // presenter instead of building an empty screen.
            val config = asyncAwait { presenter.getEventConfig() }
            if (config != null) {
                setUpViews(config)
            } else {
                presenter.handleEmptyConfig()
            }
        }
    }

    internal fun setUpViews(eventConfig: Config) {
        // A banner image replaces the title text; without one, a plain colored background is used
        // and the title is shown in its place.
        if (eventConfig.bannerUrl.isNotNullOrBlank()) {
            App.component().picasso().load(eventConfig.bannerUrl).into(banner)
            event_name.gone()
        } else {
            banner.background = ColorDrawable(ContextCompat.getColor(this, R.color.banner_background))
            event_name.visible()
            event_name.text = eventConfig.title
        }

        if (eventConfig.message.isNotNullOrBlank()) {
            // The message is treated as HTML, and LinkMovementMethod makes any links in it
            // tappable.
            message.text = eventConfig.message.fromHtml()
            message.movementMethod = LinkMovementMethod.getInstance()
            message.visible()
        } else {
            message.gone()
        }

        if (eventConfig.fileMapUrl.isNotNullOrBlank()) {
            venue_item.findViewById<TextView>(R.id.option_text).setText(R.string.info_venue_map)
            venue_item.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_venue_map)
            // debounce emits a click only after 300 ms with no further clicks, so taps at 0 ms and
            // 200 ms give one launch at about 500 ms. debounce emits on a background scheduler, so
            // observeOn moves the launch back to the main thread.
            venue_item.clicks()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val intent = Intent(this, VenueMapActivity::class.java)
                        intent.putExtra("extra:url", eventConfig.fileMapUrl)
                        launchActivity(VenueMapActivity::class.java, intent = intent)
                    })
            venue_item.visible()
        } else {
            venue_item.gone()
        }

        if (eventConfig.showGeoMap) {
            session_map_item.findViewById<TextView>(R.id.option_text).setText(R.string.info_sessions_map)
            session_map_item.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_venue_map)
            session_map_item.clicks()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val intent = Intent(this, GoogleMapActivity::class.java)
                        intent.putExtra("extra:map:type", GoogleMapActivity.SESSION_TYPE)
                        launchActivity(GoogleMapActivity::class.java, intent = intent)
                    })
            session_map_item.visible()
        } else {
            session_map_item.gone()
        }

        // The row needs the flag plus at least one of handle or hashtag; showTwitter true with
        // both blank hides it. Unlike the map rows, the click is not debounced.
        if (eventConfig.showTwitter && (eventConfig.twitterHandle.isNotNullOrBlank() || eventConfig.twitterHashTag.isNotNullOrBlank())) {
            twitter_item.findViewById<TextView>(R.id.option_text).setText(R.string.info_twitter)
            twitter_item.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_twitter)
            twitter_item.setOnClickListener {
                val intent = Intent(this, TwitterActivity::class.java)
                intent.putExtra("extra:twitter:hash:tag", eventConfig.twitterHashTag)
                intent.putExtra("extra:twitter:handle", eventConfig.twitterHandle)
                launchActivity(TwitterActivity::class.java, intent = intent)
            }
            twitter_item.visible()
        } else {
            twitter_item.gone()
        }

        if (eventConfig.showCustomPage) {
            // The row is filled in and made visible only inside the callback, so until the
            // presenter delivers the page it keeps whatever visibility the layout gives it.
            presenter.getCustomPage { customPage ->
                custom_item.findViewById<TextView>(R.id.option_text).text = customPage.caption
                custom_item.findViewById<ImageView>(R.id.info_image).setImageResource(R.drawable.ic_custom_page)
                custom_item.setOnClickListener {
                    val intent = Intent(this, CustomPageActivity::class.java)
                    intent.putExtra("extra:title", customPage.caption)
                    intent.putExtra("extra:html", customPage.content)
                    // The banner URL is passed only when present, but the banner view is always
                    // used as a shared element under the transition name.
                    if (eventConfig.bannerUrl.isNotNullOrBlank())
                        intent.putExtra("extra:banner:url", eventConfig.bannerUrl)
                    val pair = Pair.create(banner as View, getString(R.string.transition_banner))
                    launchActivity(CustomPageActivity::class.java, intent = intent, pairs = arrayListOf(pair))
                }
                custom_item.visible()
            }
        } else {
            custom_item.gone()
        }

        swipe_refresh.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh gestures are debounced like the row clicks and always go through
        // presenter.dataRefresh.
        swipe_refresh.refreshes()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.dataRefresh()
                }
    }

    override fun launchMyAccount() {
        TODO("not implemented")
    }

    override fun launchSchedule() {
        TODO("not implemented")
    }

    override fun launchSearch() {
        TODO("not implemented")
    }

    override fun showError(message: String?) {
        // Runs on the main dispatcher through launchIfActivityValid; a null message shows no
        // dialog.
        launchIfActivityValid(Dispatchers.Main) {
            message?.let {
                errorDialog.setMessage(message)
                errorDialog.show()
            }
        }
    }

    override fun showLoading() {
        launchIfActivityValid(Dispatchers.Main) {
            progressContainer.visible()
            // Setting isRefreshing makes dispatchTouchEvent block input until hideLoading clears
            // it.
            swipe_refresh.isRefreshing = true
        }
    }

    override fun hideLoading() {
        launchIfActivityValid(Dispatchers.Main) {
            progressContainer.gone()
            swipe_refresh.isRefreshing = false
        }
    }

}
