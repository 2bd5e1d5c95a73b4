/*
 * Supplies the session screen with data from stored preferences and the Sched network API. The
 * synchronous methods read the cached config, role map and attendees and call straight back into
 * the view. The network methods subscribe on the IO scheduler with no observeOn, so their
 * callbacks reach the view off the main thread; their subscriptions are gathered in one
 * CompositeDisposable that onDestroy releases. getEventConfig must run first, since subtype lookup
 * and the freeze checks read the config it keeps.
 */
package com.ixroro.ui.session

import com.google.firebase.perf.metrics.AddTrace
import com.ixroro.SchedLogger
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.model.Config
import com.ixroro.model.MySchedItem
import com.ixroro.model.Person
import com.ixroro.model.SessionResult
import com.ixroro.model.Survey
import com.ixroro.model.UserType
import com.ixroro.network.SchedApi
import com.ixroro.rx.observable.MySchedSingle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SessionPresenter @Inject constructor(val view: SessionContract.View, val schedApi: SchedApi, val authManager: AuthManager, val prefManager: PrefManager) : SessionContract.Presenter {

    /**
     * Null until getEventConfig runs; while null, getSubtypes does nothing and the schedule counts
     * as not frozen.
     */
    private var eventConfig: Config? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once when the presenter is built, and keyed by role string, as in
     * UserType.Attendee.role.
     */
    private val users = prefManager.roleMap

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
    }

    override fun getEventConfig(): Config {
        eventConfig = prefManager.config
        // Keeps the stored config and throws NullPointerException if none is stored.
        return eventConfig ?: throw NullPointerException()
    }

    /**
     * Keeps attendees who list this session id and are not private; if the map has no attendee
     * role, the result is empty.
     */
    override fun getAttendees(sessionId: String): Collection<Person> = users[UserType.Attendee.role]?.filter { it.sessions.contains(sessionId) && it.private.not() } ?: emptyList()

    /**
     * For sort order 2 and subtypes ["A"], config types with sortOrder 2 that offer subtypes A and
     * B yield one TypeItem("Subtype", "A").
     */
    override fun getSubtypes(sortOrder: Int, subtypes: Collection<String>) {
        eventConfig?.types
                ?.filter { it.sortOrder == sortOrder }
                ?.flatMap { it.subtypes }
                ?.filter { subtypes.contains(it.name) }
                ?.map { TypeItem(type = "Subtype", name = it.name) }
                ?.let { view.updateFilterAdapter(it) }
    }

    override fun fetchSession(session: SessionResult) {
        schedApi.fetchSurvey(session.id)
                .subscribeOn(Schedulers.io())
                .doOnError { view.showDefault() }
                .subscribe(
                        {
                            // A missing result, or any render state other than Default, shows the
                            // default view without the feedback form.
                            it.result?.toCore().let { survey ->
                                if (survey?.renderState == Survey.RenderState.Default) view.showWithFeedback(survey)
                                else view.showDefault()
                            }
                        }, { view.showDefault() }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Only an "OK" status shows the message. Other statuses and errors are silent.
     */
    override fun rateSession(session: SessionResult, rating: String, feedback: String?) {
        schedApi.sendSurveyResponse(session.id, rating, feedback)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.result?.status == "OK") view.showMessage("Successfully submitted feedback for session.")
                }, { SchedLogger.e(it) })
                .addTo(compositeDisposable)
    }

    @AddTrace(name = "addToSched")
    override fun addToSched(session: SessionResult) {
        // Signed-out users are sent to sign-in, and no request is made.
        if (!authManager.isAuthenticated()) {
            view.launchAuth()
            return
        }
        if (eventConfig?.privacy?.freezeSchedule == true) {
            view.showError("Scheduling for this event has been frozen. Please contact the organizer for more information.")
            return
        }
        // The add response updates the stored maps inside flatMap, and then getMySessions is
        // chained and its result handled by MySchedSingle.
        schedApi.addSession(sessionId = session.id)
                .flatMap { response ->
                    val addedSession = response.result.toCore()
                    // Any other outcome is only logged, and the My Sched list is still fetched.
                    if (addedSession.session is MySchedItem.SessionStatus.Added) {
                        val sessions = prefManager.sessions.toMutableMap()
                        // "waitlisted" sets both the seat status and the status to Waitlisted; any
                        // other status string sets the seat status parsed from it and an Attending
                        // status.
                        sessions[session.id] = when (addedSession.status) {
                            "waitlisted" -> {
                                eventConfig?.strings?.mapString("ticketing_message_waitlisted")?.let { message -> view.showMessage(message) }
                                session.copy(seatStatus = SessionResult.SeatStatus.Waitlisted,
                                        status = SessionResult.Status.Waitlisted(addedSession.username, addedSession.private, addedSession.status, addedSession.title, addedSession.plusOnes))
                            }
                            else -> {
                                session.copy(seatStatus = SessionResult.SeatStatus.fromString(addedSession.status),
                                        status = SessionResult.Status.Attending(addedSession.username, addedSession.private, addedSession.status, addedSession.title, addedSession.plusOnes))
                            }
                        }
                        prefManager.sessions = sessions
                        // mySessions is keyed by the id in the response, while sessions is keyed
                        // by the requested session id.
                        prefManager.mySessions.toMutableMap().let {
                            it[addedSession.id] = addedSession
                            prefManager.mySessions = it
                        }
                        // Passes the new copy to the view, which redraws its My Sched button and
                        // capacity label.
                        view.updateSession(sessions[session.id])
                    } else SchedLogger.e("Unable to add session after getting response ${addedSession.session}")
                    schedApi.getMySessions()
                }
                .subscribeOn(Schedulers.io())
                .doOnError { view.hideLoading() }
                .subscribeWith(MySchedSingle(prefManager, view))
                .addTo(compositeDisposable)
    }

    @AddTrace(name = "removeFromSched")
    override fun removeFromSched(session: SessionResult) {
        // The activity calls this only while isAttending() holds, which includes sign-in, so only
        // the freeze flag is checked here.
        if (eventConfig?.privacy?.freezeSchedule == true) {
            view.showError("Scheduling for this event has been frozen. Please contact the organizer for more information.")
            return
        }
        schedApi.deleteSession(sessionId = session.id)
                .flatMap { response ->
                    val deletedSession = response.result.toCore()
                    val sessions = prefManager.sessions.toMutableMap()
                    // Every response marks the session NotAttending, with the seat status parsed
                    // from the returned status string.
                    sessions[session.id] = session.copy(
                            seatStatus = SessionResult.SeatStatus.fromString(deletedSession.status),
                            status = SessionResult.Status.NotAttending)
                    prefManager.sessions = sessions
                    prefManager.mySessions.toMutableMap().let {
                        it.remove(deletedSession.id)
                        prefManager.mySessions = it
                    }
                    view.updateSession(sessions[session.id])
                    schedApi.getMySessions()
                }
                .subscribeOn(Schedulers.io())
                .doOnError { view.hideLoading() }
                .subscribeWith(MySchedSingle(prefManager, view))
                .addTo(compositeDisposable)
    }

    /**
     * Calls setUpRoles once per role in this fixed order, which sets the order of the role
     * sections on screen.
     */
    override fun getSessionRoles(sessionResult: SessionResult) {
        getUsersForRole(sessionResult.speakers.map { it.username }, UserType.Speaker)
        getUsersForRole(sessionResult.artists.map { it.username }, UserType.Artist)
        getUsersForRole(sessionResult.exhibitors.map { it.username }, UserType.Exhibitor)
        getUsersForModerator(sessionResult.moderators.map { it.username })
        getUsersForRole(sessionResult.sponsors.map { it.username }, UserType.Sponsor)
    }

    private fun getUsersForRole(ids: List<String>, userType: UserType) {
        // Results follow the order of the stored role list, not the session's list; a role missing
        // from the map gives an empty list, which the view skips.
        val users = users[userType.role]?.filter { user -> ids.contains(user.username) } ?: emptyList()
        view.setUpRoles(users, userType)
    }

    private fun getUsersForModerator(ids: List<String>) {
        val users = users[UserType.Moderator.role]?.filter { user -> ids.contains(user.username) } ?: emptyList()
        view.setUpRoles(users, UserType.Moderator)
    }


}
