/*
 * Shows one session's details and lets the user add it to or remove it from My Sched and rate it.
 * onCreate injects the presenter, reads the session from the intent, takes the event config from
 * the presenter and fills the views from both. The presenter then calls back through the
 * SessionContract.View methods with role lists, subtype items, survey state and updated sessions.
 * Each updated session replaces the session field, and the My Sched button and capacity label are
 * redrawn from it.
 */
package com.ixroro.ui.session

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.fromHtml
import com.ixroro.extensions.getDisplayDate
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.snackbar
import com.ixroro.extensions.visible
import com.ixroro.model.Config
import com.ixroro.model.EventStrings
import com.ixroro.model.Person
import com.ixroro.model.SessionResult
import com.ixroro.model.Survey
import com.ixroro.model.UserType
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.map.MapActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.user.detail.UserDetailActivity
import com.ixroro.ui.user.list.UserItem
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_session.*

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the system density and truncates, so at density 1.5, 5.px is 7; the dp property
 * above divides instead, so at density 2.0, 10.dp is 5.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Unknown hides the label, Free with zero seats leaves it as it is, and any other case looks up
 * the status name in the event strings.
 */
fun updateCapacityLabel(seatStatus: SessionResult.SeatStatus, seats: Int, eventStrings: EventStrings?,  capacity_status: TextView) {
    when {
        seatStatus == SessionResult.SeatStatus.Unknown -> capacity_status.gone()
        seatStatus is SessionResult.SeatStatus.Free && seats == 0 -> {
            //Free status without a seat count leaves the label as it is
        }
        else -> {
            // A null eventStrings gives a null message, which hides the label below, as a blank
            // mapped string does.
            val message = eventStrings?.mapString(seatStatus.name)
            if (message.isNotNullOrBlank()) {
                capacity_status.text = message
                capacity_status.visible()
            }
            else capacity_status.gone()
        }
    }
}

/**
 * Converts dp to pixels with the system density, so at density 2.0, getPx(5) is 10f.
 */
fun getPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * Details of one session ("extra:session:result"): times, venue and map, types, description,
 * files, people by role, attendees, My Sched and the feedback survey.
 */
class SessionActivity : BaseNavActivity(), SessionContract.View {

    @Inject lateinit var picasso: Picasso

    @Inject lateinit var presenter: SessionContract.Presenter

    override val navItem: NavItems = NavItems.Schedule
    override val analyticsScreen: Screens = Screens.Session

    /**
     * Set from the intent extra in onCreate; updateSession replaces it with the copy the presenter
     * returns after a My Sched change.
     */
    private lateinit var session: SessionResult

    /**
     * Read through the presenter, which keeps it for the subtypes and the frozen schedule check.
     */
    private lateinit var eventConfig: Config

    private val typeAdapter by lazy { GroupAdapter<ViewHolder>() }
    private val roleAdapter by lazy { GroupAdapter<ViewHolder>() }
    private val attendeeAdapter by lazy { GroupAdapter<ViewHolder>() }

    private val component: SessionComponent by lazy {
        DaggerSessionComponent.builder()
            .sessionModule(SessionModule(this))
            .appComponent(App.component())
            .build()
    }

    /**
     * Order matters here: injection comes before any presenter use, and getEventConfig comes
     * before setUpViews, because the presenter keeps the config it returns and getSubtypes, called
     * inside setUpViews, reads that kept copy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session)
        component.inject(this)
        // The cast throws if the extra is missing or is not a SessionResult.
        session = intent.getSerializableExtra("extra:session:result") as SessionResult
        eventConfig = presenter.getEventConfig()
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setUpViews()
        // Role lists are built at once from stored data into roleAdapter, which setUpViews has
        // already attached; fetchSession then loads the survey in the background.
        presenter.getSessionRoles(session)
        presenter.fetchSession(session)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun setUpViews() {
        session_name.text = session.name
        session_time.text = "%s, %s".format(session.sortDate.getDisplayDate(), session.sessionTime)
        venue.text = session.venue
        description.text = session.description.fromHtml()
        description.movementMethod = LinkMovementMethod.getInstance()
        if (session.mediaUrl.isNotNullOrBlank()) picasso.load(session.mediaUrl).into(media) else media.gone()

        // Coordinates arrive as strings; a blank or malformed value parses to null and hides the
        // map button.
        val latitude = session.latitude.toDoubleOrNull()
        val longitude = session.longitude.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            map_button.setOnClickListener { openMap(latitude, longitude) }
        } else {
            map_button.gone()
        }

        type_list.layoutManager = LinearLayoutManager(this)
        type_list.adapter = typeAdapter
        // Main types are labelled "Type"; getSubtypes then appends matching "Subtype" items
        // through updateFilterAdapter.
        typeAdapter.addAll(session.eventType.map { TypeItem(type = "Type", name = it) })
        presenter.getSubtypes(session.eventTypeSort, session.eventSubtype)

        role_list.layoutManager = LinearLayoutManager(this)
        role_list.adapter = roleAdapter
        attendee_list.layoutManager = LinearLayoutManager(this)
        attendee_list.adapter = attendeeAdapter
        // The button shows only when the config allows attendees and at least one non-private
        // attendee lists this session.
        if (eventConfig.privacy.showAttendees && presenter.getAttendees(session.id).isNotEmpty()) {
            attendees_button.setOnClickListener { openAttendees() }
        } else {
            attendees_button.gone()
        }

        // Files may be kept for signed-in users only.
        if (session.files.isNotEmpty() && (!eventConfig.privacy.showFilesWhenAuthenticated || authManager.isAuthenticated())) {
            // Each file becomes a link whose target is its path and whose text is its name,
            // separated by line breaks; LinkMovementMethod below makes the links tappable.
            files.text = session.files.joinToString("<br>") { "<a href=\"${it.path}\">${it.name}</a>" }.fromHtml()
            files.movementMethod = LinkMovementMethod.getInstance()
        } else {
            files.gone()
        }

        my_sched_button.setOnClickListener {
            // The choice is made at click time from the current session field, so it follows any
            // update the presenter has delivered.
            if (isAttending()) presenter.removeFromSched(session) else presenter.addToSched(session)
        }
        feedback_container.gone()
        updateSessionStatus()
    }

    /**
     * True only when the status counts as attending and the user is signed in, so a signed-out
     * user sees "Add" and addToSched sends them to sign-in.
     */
    private fun isAttending() = SessionResult.Status.isAttending(session.status) && authManager.isAuthenticated()

    private fun updateSessionStatus() {
        my_sched_button.text = if (isAttending()) "Remove from My Sched" else "Add to My Sched"
        updateCapacityLabel(session.seatStatus, session.availableSeats, eventConfig.strings, capacity_status)
    }

    private fun openMap(latitude: Double, longitude: Double) {
        val intent = Intent(this, MapActivity::class.java)
            .putExtra(MapActivity.EXTRA_LATITUDE, latitude)
            .putExtra(MapActivity.EXTRA_LONGITUDE, longitude)
            .putExtra(MapActivity.EXTRA_TITLE, session.venue)
            .putExtra(MapActivity.EXTRA_ADDRESS, session.address)
        launchActivity(MapActivity::class.java, intent = intent)
    }

    /**
     * An empty list adds nothing, so a role with no people gets no header; the header uses the
     * config string for the role's map key, or else the role's display name.
     */
    override fun setUpRoles(persons: Collection<Person>, userType: UserType) {
        if (persons.isEmpty()) return
        val section = Section(RoleHeaderItem(eventConfig.strings.mapString(userType.mapKey) ?: userType.display))
        section.addAll(persons.map { UserItem(it, this) })
        // Sections are appended in call order, which getSessionRoles fixes as speakers, artists,
        // exhibitors, moderators and then sponsors.
        roleAdapter.add(section)
    }

    override fun updateFilterAdapter(items: List<TypeItem>) {
        typeAdapter.addAll(items)
    }

    override fun openAttendees() {
        // Clearing first stops repeated taps from duplicating rows; the list is recomputed from
        // stored data on each tap.
        attendeeAdapter.clear()
        attendeeAdapter.addAll(presenter.getAttendees(session.id).map { UserItem(it, this) })
        attendee_list.visible()
    }

    override fun openUser(person: Person, view: View) {
        val intent = Intent(this, UserDetailActivity::class.java)
        intent.putExtra(UserDetailActivity.extra, person)
        launchActivity(UserDetailActivity::class.java, intent = intent)
    }

    // The survey and My Sched answers arrive on a background thread.
    override fun showDefault() {
        runOnUiThread { feedback_container.gone() }
    }

    override fun showWithFeedback(survey: Survey) {
        runOnUiThread {
            feedback_container.visible()
            submit_feedback.setOnClickListener {
                // The rating is truncated to a whole number before sending, so 3.5 stars is sent
                // as "3".
                presenter.rateSession(session, rating.rating.toInt().toString(), feedback.text.toString())
            }
        }
    }

    override fun updateSession(result: SessionResult?) {
        runOnUiThread {
            // A null result leaves the current session and its labels unchanged.
            result?.let {
                session = it
                updateSessionStatus()
            }
        }
    }

    override fun showMessage(message: String) {
        toolbar.snackbar(message)
    }

    override fun showError(message: String?) {
        message?.let { toolbar.snackbar(it) }
    }

    override fun launchAuth() {
        // Builds an intent that reopens this same session with its current copy, and passes it to
        // the launchAuth overload that takes an Intent.
        launchAuth(Intent(this, SessionActivity::class.java).putExtra("extra:session:result", session))
    }

    override fun launchSearch() {}
    override fun launchMyAccount() {}
    override fun launchSchedule() {}
}
