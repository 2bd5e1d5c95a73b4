/*
 * Shows the signed-in user's account screen for the current event: profile summary, three opt-in
 * switches, and rows for schedule, profile edit, support, about, refresh, log out and changing
 * events. onCreate sends users with no authenticated session or stored user to authentication;
 * onResume rebuilds every row from the presenter's event config and the stored user. Row clicks
 * and switch changes are Rx streams, debounced by 300 ms and delivered on the main thread, that
 * call the presenter. The presenter then calls back through the contract methods to show messages
 * or errors, reset a switch, or navigate away. All subscriptions live in one CompositeDisposable,
 * cleared on each resume and disposed in onDestroy.
 */
package com.ixroro.ui.account

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.ixroro.App
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.extensions.gone
import com.ixroro.extensions.getInitials
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.snackbar
import com.ixroro.extensions.visible
import com.ixroro.model.Config
import com.ixroro.model.Person
import com.ixroro.ui.auth.AuthenticationActivity
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.schedule.ScheduleActivity
import com.ixroro.ui.user.profile.ProfileActivity
import com.ixroro.ui.widget.CircleOutlineProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_account.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class MyAccountActivity : BaseNavActivity(), MyAccountContract.View {


    @Inject
    lateinit var presenter: MyAccountPresenter
    /**
     * Built lazily on first access, which is the inject call in onCreate. The module receives this
     * activity as the view the presenter reports to.
     */
    private val component by lazy {
        DaggerMyAccountComponent.builder()
                .myAccountModule(MyAccountModule(this))
                .appComponent(App.component())
                .build()
    }

    /**
     * Holds every row and switch subscription. Clearing it on resume and disposing it on destroy
     * stops old listeners from firing on stale Person objects.
     */
    private val compositeDisposable = CompositeDisposable()

    override val navItem: NavItems
        get() = NavItems.MyAccount

    override val analyticsScreen: Screens
        get() = Screens.MyAccount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // The check runs before setContentView, so a user with no session or no stored Person
        // never inflates the layout. That user also never reaches setupViews, where loggedInUser
        // is force-unwrapped.
        if (!authManager.isAuthenticated() || prefManager.loggedInUser == null) {
            authManager.resetAuth()
            launchAuth()
            finish()
            return
        }
        setContentView(R.layout.activity_my_account)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title, avatar and toggles reflect changes made on other
        // screens. Each pass replaces the subscriptions of the one before. A failed refresh deletes
        // the event: with no config left, the user goes back to search.
        compositeDisposable.clear()
        // The elvis branch evaluates openEventSearch(true) and returns its Unit, so setupViews
        // runs only when a config exists.
        setupViews(presenter.eventConfig ?: return openEventSearch(true))
    }

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
        // Disposes the view's own streams first, then lets the presenter release its work before
        // the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun openEventSearch(clearStack: Boolean) {
        val intent = Intent(this, EventSearchActivity::class.java).apply {
            if (clearStack) {
                // With both flags the existing task is cleared, so search becomes the only screen
                // and back cannot return to an account whose event is gone.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        launchActivity(EventSearchActivity::class.java, intent = intent)
    }

    override fun launchSchedule() {
        val intent = Intent(this, ScheduleActivity::class.java).apply {
            // Clears the whole task so the schedule starts fresh as the root, and finish() also
            // drops this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun showMessage(message: String) {
        toolbar.snackbar(message)
    }

    override fun showError(message: String?) {
        message?.let {
            // Dispatching to Dispatchers.Main lets the presenter report errors from any thread,
            // because the snackbar is always shown on the UI thread. A null message shows nothing.
            GlobalScope.launch(Dispatchers.Main) {
                toolbar.snackbar(it)
            }
        }
    }

    override fun setPrivateToggle(person: Person, skipListener: Boolean) {
        if (skipListener) {
            // Subscribing replaces the switch's current listener, so the state change below goes unreported
            public_profile.findViewById<Switch>(R.id.option_switch)
                    .checkedChanges()
                    .subscribe { }
        }
        public_profile.findViewById<Switch>(R.id.option_switch).isChecked = !person.private
        // skipInitialValue drops the value checkedChanges emits on subscribe, so setting isChecked
        // above does not call the presenter. The debounce keeps only the last state after 300 ms
        // of quiet: on, off, on in quick taps sends one call with true. The debounce timer runs
        // off the main thread, so observeOn brings the result back before showLoading touches the
        // UI.
        public_profile.findViewById<Switch>(R.id.option_switch)
                .checkedChanges()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    SchedLogger.d("Profile button check changed $it")
                    // The switch shows "public", so the checked value is the inverse of
                    // person.private, as in the assignment above.
                    presenter.toggleProfilePrivacy(person, it)
                }.addTo(compositeDisposable)
    }

    override fun setEmailReminderToggle(person: Person, skipListener: Boolean) {
        if (skipListener) {
            // Subscribing replaces the switch's current listener, so the state change below goes unreported
            email_reminders.findViewById<Switch>(R.id.option_switch)
                    .checkedChanges()
                    .subscribe { }
        }
        // Same pattern as the privacy switch, but here checked maps straight to the
        // emailNotifications opt-in with no inversion.
        email_reminders.findViewById<Switch>(R.id.option_switch)
                .isChecked = person.optIns.emailNotifications
        email_reminders.findViewById<Switch>(R.id.option_switch)
                .checkedChanges()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    SchedLogger.d("Email reminder button check changed $it")
                    presenter.toggleEmailReminder(person, it)
                }.addTo(compositeDisposable)
    }

    override fun setEmailAnnouncementToggle(person: Person, skipListener: Boolean) {
        if (skipListener) {
            // Subscribing replaces the switch's current listener, so the state change below goes unreported
            email_announcements.findViewById<Switch>(R.id.option_switch)
                    .checkedChanges()
                    .subscribe { }
        }
        // Checked maps straight to the individualEmails opt-in.
        email_announcements.findViewById<Switch>(R.id.option_switch)
                .isChecked = person.optIns.individualEmails
        email_announcements.findViewById<Switch>(R.id.option_switch)
                .checkedChanges()
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    SchedLogger.d("Email announcements button check changed $it")
                    presenter.toggleEmailAnnouncements(person, it)
                }.addTo(compositeDisposable)
    }

    private fun setupViews(eventConfig: Config) {
        toolbar.title = eventConfig.title
        // The circular outline clips both a loaded photo and the gray fallback background to a
        // circle.
        user_item.findViewById<ImageView>(R.id.avatar).apply {
            outlineProvider = CircleOutlineProvider()
            clipToOutline = true
        }
        val person = prefManager.loggedInUser!!
        // With a URL, the initials are hidden and Picasso loads into the avatar. Without one, the
        // initials from the username are shown over a cleared, light-gray avatar.
        if (person.avatarUrl.isNotNullOrBlank()) {
            user_item.findViewById<TextView>(R.id.initials).gone()
            App.component().picasso().load(person.avatarUrl)
                    .into(user_item.findViewById<ImageView>(R.id.avatar))
        } else {
            user_item.findViewById<TextView>(R.id.initials).visible()
            user_item.findViewById<TextView>(R.id.initials).text =
                    person.username.getInitials()
            user_item.findViewById<ImageView>(R.id.avatar).setImageDrawable(null)
            user_item.findViewById<ImageView>(R.id.avatar)
                    .setBackgroundColor(ContextCompat.getColor(
                            user_item.findViewById<ImageView>(R.id.avatar).context,
                            R.color.light_gray))
        }

        user_item.background = null
        user_item.findViewById<TextView>(R.id.details).visible()
        // A blank display name falls back to the username.
        user_item.findViewById<TextView>(R.id.name).text =
                if (person.name.isNotBlank()) person.name else person.username
        // Both set gives "Engineer, Acme". One set gives that value alone. Neither gives null,
        // which hides the details line below.
        val details = if (person.position.isNotNullOrBlank() && person.company.isNotNullOrBlank()) {
            String.format("%s, %s", person.position, person.company)
        } else if (person.position.isNotNullOrBlank() || person.company.isNotNullOrBlank()) {
            if (person.company.isNotBlank()) person.company else person.position
        } else {
            null
        }
        if (!details.isNullOrBlank()) {
            user_item.findViewById<TextView>(R.id.details).text = details
        } else {
            user_item.findViewById<TextView>(R.id.details).gone()
        }
        // The row layout is shared with other listings, so fields that make no sense for the
        // signed-in user are hidden.
        user_item.findViewById<TextView>(R.id.booth).gone()
        user_item.findViewById<TextView>(R.id.address).gone()
        user_item.findViewById<TextView>(R.id.url).gone()

        view_sched.findViewById<TextView>(R.id.title).setText(R.string.item_view_my_sched)
        view_sched.findViewById<TextView>(R.id.caption).gone()
        view_sched.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openMySchedPage() }.addTo(compositeDisposable)
        edit_profile.findViewById<TextView>(R.id.title).setText(R.string.item_edit_profile)
        edit_profile.findViewById<TextView>(R.id.caption).gone()
        edit_profile.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openEditProfileView(prefManager.loggedInUser!!) }.addTo(compositeDisposable)

        public_profile.findViewById<TextView>(R.id.title).setText(R.string.header_profile_privacy)
        public_profile.findViewById<TextView>(R.id.caption).setText(R.string.caption_profile_privacy)
        // Tapping anywhere on the row flips the switch. The switch's own checkedChanges stream
        // then reaches the presenter, so a row tap and a direct switch tap take the same path.
        public_profile.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    public_profile.findViewById<Switch>(R.id.option_switch).toggle()
                }.addTo(compositeDisposable)
        // Called without an explicit skipListener, so the interface's default decides it.
        setPrivateToggle(person)

        email_reminders.findViewById<TextView>(R.id.title).setText(R.string.header_email_reminders)
        email_reminders.findViewById<TextView>(R.id.caption).setText(R.string.caption_email_reminders)
        email_reminders.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    email_reminders.findViewById<Switch>(R.id.option_switch).toggle()
                }.addTo(compositeDisposable)
        setEmailReminderToggle(person)

        email_announcements.findViewById<TextView>(R.id.title).setText(R.string.header_email_announcements)
        email_announcements.findViewById<TextView>(R.id.caption).setText(R.string.caption_email_announcements)
        email_announcements.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    email_announcements.findViewById<Switch>(R.id.option_switch).toggle()
                }.addTo(compositeDisposable)
        setEmailAnnouncementToggle(person)
        support.findViewById<TextView>(R.id.title).setText(R.string.item_support)
        support.findViewById<TextView>(R.id.caption).gone()
        support.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openWebView(getString(R.string.url_support), getString(R.string.account_title_support))
                }.addTo(compositeDisposable)
        about.findViewById<TextView>(R.id.title).setText(R.string.item_about)
        about.findViewById<TextView>(R.id.caption).gone()
        about.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    openWebView(getString(R.string.account_url_about), getString(R.string.account_title_about))
                }.addTo(compositeDisposable)
        log_out.findViewById<TextView>(R.id.title).setText(R.string.item_log_out)
        log_out.findViewById<TextView>(R.id.caption).gone()
        // showLoading comes first because logOut works asynchronously. The presenter then calls
        // back to navigate or to show an error.
        log_out.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    presenter.logOut(eventConfig)
                }.addTo(compositeDisposable)
        refresh_data.findViewById<TextView>(R.id.title).setText(R.string.item_data_refresh)
        refresh_data.findViewById<TextView>(R.id.caption).gone()
        refresh_data.clicks()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    presenter.refreshData()
                }.addTo(compositeDisposable)

        // The condition compares two fixed strings, so the else branch runs and the change-events
        // row is always shown and wired.
        if ("multi" == "single") {
            change_events.gone()
        } else {
            change_events.findViewById<TextView>(R.id.title).setText(R.string.item_change_events)
            change_events.findViewById<TextView>(R.id.caption).gone()
            change_events.clicks()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        openEventSearch()
                    }.addTo(compositeDisposable)
        }
        // The version label is fixed text, not read from the package.
        version.text = "5.2.2-multi"
    }

    private fun openMySchedPage() {
        val intent = Intent(this, ScheduleActivity::class.java).apply {
            // Page index 1 is passed to ScheduleActivity under extra_page.
            putExtra("extra_page", 1)
        }
        launchActivity(EventSearchActivity::class.java, intent = intent)
    }

    private fun openEditProfileView(person: Person) {
        val intent = Intent(this, ProfileActivity::class.java).apply {
            // The Person goes as an extra, so its type must be something an Intent can carry.
            putExtra("extra:logged:in:user", person)
        }
        startActivity(intent)
    }

    private fun openWebView(urlString: String, title: String) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("extra:url", urlString)
            putExtra("extra:title", title)
        }
        launchActivity(WebViewActivity::class.java, intent = intent)
    }

    private fun launchAuth() {
        // The schedule intent travels inside the auth intent under extra:destination.
        val destination = Intent(applicationContext, ScheduleActivity::class.java)
        val intent = Intent(this, AuthenticationActivity::class.java).apply {
            putExtra("extra:destination", destination)
        }
        launchActivity(AuthenticationActivity::class.java, intent = intent)
        // The new screen slides in from the left, and a 0 exit animation leaves this one without
        // an outgoing transition.
        overridePendingTransition(android.R.anim.slide_in_left, 0)
    }

    override fun launchMyAccount() {}
    override fun launchSearch() {}
}
