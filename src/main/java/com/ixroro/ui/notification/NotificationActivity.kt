/*
 * Shows the notifications screen: a banner or event title above a list of received notifications,
 * or an empty message instead. onCreate builds the Dagger component and injects the presenter,
 * inflates the layout, wires the views, then reloads. A reload clears the notifications in the
 * system tray and, in the "multi" flavor, asks the presenter to fetch. The presenter answers
 * through the View callbacks, which switch between the list and the empty message. A badge event
 * does not show a badge here; it triggers another reload.
 */
package com.ixroro.ui.notification

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixroro.App
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.Notification
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_notifications.*

import com.ixroro.extensions.asyncAwait
import com.ixroro.extensions.launchAsync

class NotificationActivity : BaseNavActivity(), NotificationContract.View {

    @Inject
    lateinit var presenter: NotificationPresenter

    /**
     * This is lazy, so it is first built by the inject call in onCreate. It passes this activity
     * into NotificationModule, which then provides it as NotificationContract.View.
     */
    private val component: NotificationComponent by lazy {
        DaggerNotificationComponent.builder()
            .notificationModule(NotificationModule(this))
            .appComponent(App.component()).build()
    }

    override val navItem: NavItems = NavItems.Notification

    private val notificationAdapter: GroupAdapter<ViewHolder> by lazy {
        GroupAdapter<ViewHolder>()
    }

    override val analyticsScreen: Screens = Screens.Notifications

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before reloadNotificationData, because that method reads the
        // lateinit presenter and would throw if it were unset.
        component.inject(this)
        // The layout must be inflated before setUpViews, since the synthetic view references
        // resolve against it.
        setContentView(R.layout.activity_notifications)
        setUpViews()
        reloadNotificationData()
    }

    override fun updateAdapter(results: Collection<Notification>?) {
        // A null list and an empty list are treated the same. The adapter's old rows are not
        // cleared, only hidden.
        if (results.isNullOrEmpty()) {
            showEmptyMessage()
        } else {
            // Only a non-empty result clears the stored hasNotification flag.
            prefManager.hasNotification = false
            notification_list.visible()
            empty_message.gone()
            val items = results.map { NotificationItem(it) }
            // Clearing before addAll replaces the rows rather than appending to them: three old
            // rows plus two results gives two rows.
            notificationAdapter.clear()
            notificationAdapter.addAll(items)

        }
    }

    override fun showEmptyMessage() {
        notification_list.gone()
        empty_message.visible()
    }

    /**
     * The badgeText argument is ignored; any badge event just reloads the list.
     */
    override fun showNotificationBadge(badgeText: String) {
        SchedLogger.d("Reload notifications")
        reloadNotificationData()
    }

    private fun setUpViews() {
        val bannerUrl = prefManager.config?.bannerUrl
        // If a banner URL is set, Picasso loads the image and the event name is hidden. Otherwise
        // the banner gets a solid colour and the config title is shown.
        if (bannerUrl.isNotNullOrBlank()) {
            App.component().picasso()
                .load(bannerUrl)
                .into(banner)
            event_name.gone()
        } else {
            banner.background = ColorDrawable(ContextCompat.getColor(this, R.color.banner_background))
            event_name.visible()
            event_name.text = prefManager.config?.title
        }
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        notification_list.layoutManager = linearLayoutManager
        notification_list.adapter = notificationAdapter
        // The dividers take their orientation from the layout manager, which is vertical.
        notification_list.addItemDecoration(DividerItemDecoration(this, linearLayoutManager.orientation))
        toolbar.setTitle(R.string.title_notification)
    }

    /**
     * Clears all shown notifications and fetches the notification list again.
     */
    private fun reloadNotificationData() {

        // Get the notification manager...
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // ...and cancel all active notifications.
        mNotificationManager.cancelAll()
        launchAsync {
            // In other flavors the tray is still cleared, but no fetch is made, so the list keeps
            // whatever it shows.
            if ("multi" in App.BRANDED_FLAVORS) {
                SchedLogger.d("Fetch notification")
                // The contract's fetchNotifications returns nothing, so results reach the screen
                // through updateAdapter or showEmptyMessage.
                asyncAwait { presenter.fetchNotifications() }
            }
        }

    }

}
