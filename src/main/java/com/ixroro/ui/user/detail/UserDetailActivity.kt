/*
 * Shows the profile of a Person passed in the launching intent, hiding each field that is blank,
 * and lists that person's sessions below it. onCreate builds the Dagger component and injects
 * picasso and the presenter, then finishes if the extra is absent. Otherwise setUpViews fills the
 * header views and asks the presenter for sessions. The presenter answers through updateTab, which
 * rebuilds sessionAdapter, and handleSessionClick opens SessionActivity. Rx click subscriptions
 * are collected in compositeDisposable and released in onDestroy.
 */
package com.ixroro.ui.user.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.App
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.extensions.fromHtml
import com.ixroro.extensions.getInitials
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.Person
import com.ixroro.model.SessionResult
import com.ixroro.model.UserType
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.schedule.ScheduleModel
import com.ixroro.ui.schedule.SchedulePagerAdapter
import com.ixroro.ui.session.SessionActivity
import com.ixroro.ui.widget.CircleOutlineProvider
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_user_detail.*
import javax.inject.Inject

class UserDetailActivity : BaseNavActivity(), UserDetailContract.View {

    companion object {
       /**
        * Intent key read both by the hasExtra check in onCreate and by the lazy user property.
        */
       const val extra = "extra:user"
    }

    @Inject lateinit var picasso: Picasso

    @Inject lateinit var presenter: UserDetailPresenter

    override val navItem: NavItems
        get() = NavItems.Directory
    override val analyticsScreen: Screens
        get() = Screens.UserDetails

    private val sessionAdapter: GroupAdapter<ViewHolder> by lazy {
        GroupAdapter<ViewHolder>()
    }

    /**
     * Lazy, so the extra is first read inside setUpViews, after onCreate has confirmed it exists.
     * A missing extra would make the non-null cast throw.
     */
    private val user: Person by lazy {
        intent.getSerializableExtra(extra) as Person
    }

    /**
     * Holds the url click subscription so it is disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Lazy, so the graph is built on first use in onCreate. The module receives this activity,
     * presumably as the presenter's view.
     */
    private val component: UserDetailComponent by lazy {
        DaggerUserDetailComponent.builder()
                .userDetailModule(UserDetailModule(this@UserDetailActivity))
                .appComponent(App.component())
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_detail)
        // Must run before setUpViews, which uses picasso and presenter. It also runs for an intent
        // without the extra that then finishes.
        component.inject(this)

        if (!intent.hasExtra(extra)) {
            SchedLogger.d("No extras, finishing activity.")
            finish()
            return
        }

        setUpViews()

        // Reset the scroll position once the content has been laid out
        scroll_view.postDelayed({scroll_view.scrollTo(0,0) }, 100)
    }

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
        super.onDestroy()
    }

    /**
     * scheduleTab is ignored, and a null model leaves the current list untouched. Otherwise the
     * adapter is cleared and gets one Section per model section, each headed by its header item.
     */
    override fun updateTab(scheduleTab: SchedulePagerAdapter.ScheduleTab, model: ScheduleModel?) {
        if (model == null) return
        sessionAdapter.clear()
        model.sections.forEach {
            val section = Section(it.scheduleHeaderItem)
            section.addAll(it.scheduleItems)
            sessionAdapter.add(section)
        }
    }

    override fun handleSessionClick(result: SessionResult) {
        val intent = Intent(this, SessionActivity::class.java)
        // SessionActivity presumably reads the result back under this same key.
        intent.putExtra("extra:session:result", result)
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    private fun setUpViews() {
        toolbar.gone()
        initList()
        avatar.outlineProvider = CircleOutlineProvider()
        avatar.clipToOutline = true

        // With no avatar URL the image is cleared and filled with light gray, and the name's
        // initials are shown over it.
        if (user.avatarUrl.isNotNullOrBlank()) {
            picasso.load(user.avatarUrl).into(avatar)
            initials.gone()
        } else {
            initials.visible()
            initials.text = user.name.getInitials()
            avatar.setImageDrawable(null)
            avatar.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray))
        }

        // A blank name falls back to username.
        name.text = if (user.name.isNotNullOrBlank()) user.name else user.username

        // Booth and address show only for exhibitors. For example, booth "12" is rendered as
        // "Booth: 12".
        if (user.role == UserType.Exhibitor.role && user.booth.isNotNullOrBlank()) {
            booth.text = "Booth: %s".format(user.booth)
            booth.visible()
        } else {
            booth.gone()
        }

        if (user.role == UserType.Exhibitor.role && user.location.isNotNullOrBlank()) {
            address.text = user.location
            address.visible()
        } else {
            address.gone()
        }

        // When both fields are present the result is joined, so "Chef" and "Bakery" become "Chef,
        // Bakery". When only one is present, that one is shown, so position "Chef" with a blank
        // company shows "Chef". With neither, the view is hidden.
        if (user.position.isNotNullOrBlank() && user.company.isNotNullOrBlank()) {
            details.text = "%s, %s".format(user.position, user.company)
        } else if (user.position.isNotNullOrBlank() || user.company.isNotNullOrBlank()) {
            val text = if (user.company.isBlank()) user.position else user.company
            details.text = text
        } else {
            details.gone()
        }

        if (user.url.isNotNullOrBlank()) {
            url.text = user.url
            // Each tap sends the URL to any app that handles ACTION_VIEW. If none resolves, the
            // tap does nothing rather than crash.
            url.clicks().subscribe {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(user.url)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }.addTo(compositeDisposable)
            url.movementMethod = LinkMovementMethod.getInstance()
            url.visible()
        } else {
            url.gone()
        }

        if (user.about.isNotNullOrBlank()) {
            // about is parsed as HTML, and the movement method makes its links tappable.
            message.text = user.about.fromHtml()
            message.movementMethod = LinkMovementMethod.getInstance()
            message.visible()
        } else {
            message.gone()
        }

        // Results arrive asynchronously through updateTab.
        presenter.getSessionsForSpeaker(user, user.userType)
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = sessionAdapter
        recycler_view.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        // Turned off so the list scrolls together with the surrounding scroll view instead of on
        // its own.
        recycler_view.isNestedScrollingEnabled = false
    }
}
