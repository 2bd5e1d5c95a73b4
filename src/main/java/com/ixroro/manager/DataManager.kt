/*
 * Loads an event's data into PrefManager in the background. A public entry point stores the view
 * and callbacks, then startImport launches one IO coroutine that fetches the config first and,
 * depending on what it says, fans out requests for people, custom page, geo maps and sessions.
 * Each fetch writes its result straight into prefManager and mostly just logs its own failure. A
 * config failure instead wipes stored state, calls onError and cancels the import. onSuccess fires
 * from the job's completion handler once the joined requests have finished, and since the
 * callbacks are lateinit an entry point must run before any import.
 */
package com.ixroro.manager

import arrow.core.Either
import com.ixroro.SchedLogger
import com.ixroro.analytics.AnalyticsManager
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.interactor.config.GetConfig
import com.ixroro.interactor.map.GetMap
import com.ixroro.interactor.page.GetCustomPage
import com.ixroro.interactor.session.GetMySessions
import com.ixroro.interactor.session.GetSessions
import com.ixroro.interactor.user.GetUsers
import com.ixroro.model.Config
import com.ixroro.model.MySchedItem
import com.ixroro.model.SessionResult
import com.ixroro.model.UserType
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.ui.base.BaseView
import com.ixroro.ui.splash.SplashActivity
import retrofit2.HttpException
import com.ixroro.extensions.asyncAwait
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

class DataManager @Inject constructor(
    private val authManager: AuthManager,
    internal val prefManager: PrefManager,
    private val analyticsManager: AnalyticsManager,
    private val hostSelectionInterceptor: HostSelectionInterceptor,
    private val getConfig: GetConfig,
    internal val getUsers: GetUsers,
    internal val getMap: GetMap,
    internal val getCustomPage: GetCustomPage,
    internal val getSessions: GetSessions,
    internal val getMySessions: GetMySessions
) {
    /**
     * Set by each entry point and may be null; every use goes through ?. so an import without a
     * view only skips the loading and error UI.
     */
    private var baseView: BaseView? = null
    /**
     * Replaced on each call to initialEventImport or dataRefresh and read only after startImport,
     * so they are set before the import can reach them.
     */
    private lateinit var onSuccess: () -> Unit
    private lateinit var onError: () -> Unit
    /**
     * Reassigned on every startImport; only its completion handler is attached here.
     */
    private lateinit var job: Job
    /**
     * Set in the success branch of importAsync before any fetch starts, either to the fetched
     * config or to the stored one when the server reports it unchanged; fetchSessionsAsync reads
     * it for session colours.
     */
    internal lateinit var eventConfig: Config
    /**
     * Fixed the first time it is read, which is the log at the start of the first import, so every
     * later elapsed-time log in this instance measures from that moment.
     */
    internal val startTime by lazy { getCurrentTime() }
    /**
     * Wipes all stored state and zeroes the update time, so the next check always refreshes.
     * Calling this before an import has set onError throws.
     */
    private val errorCallback = {
        prefManager.lastUpdateTime = 0L
        prefManager.lastModifiedTime = 0L
        prefManager.baseUrl = "https://events.example"
        analyticsManager.updateConfId(null)
        baseView?.hideLoading()
        prefManager.deleteAll()
        onError()
    }

    /**
     * Starts an import for the event at url. It shows loading, points the interceptor at url, and
     * when url differs from the stored one resets both timestamps and the session filter, so the
     * config request is sent with lastModified 0. The default onError shows a generic message on
     * the view.
     */
    fun initialEventImport(
        baseView: BaseView?,
        url: String,
        onSuccess: () -> Unit,
        onError: () -> Unit = { baseView?.showError("Unexpected error") }
    ) {
        this.baseView = baseView
        this.onSuccess = onSuccess
        this.onError = onError
        baseView?.showLoading()
        // Set before startImport so that every request made by this import sees the new host
        // value.
        hostSelectionInterceptor.host = url
        if (prefManager.baseUrl != url) {
            prefManager.baseUrl = url
            prefManager.lastUpdateTime = 0L
            prefManager.lastModifiedTime = 0L
            prefManager.sessionFilter = null
        }
        startImport()
    }

    /**
     * Re-runs the import for the stored event with new callbacks. Unlike initialEventImport it
     * shows no loading indicator and leaves host and timestamps alone, so the config request sends
     * the stored lastModifiedTime.
     */
    fun dataRefresh(
        baseView: BaseView?,
        onSuccess: () -> Unit,
        onError: () -> Unit = { baseView?.showError("Unexpected error") }
    ) {
        this.baseView = baseView
        this.onSuccess = onSuccess
        this.onError = onError
        startImport()
    }

    /**
     * True once more than two hours, 7,200,000 ms, have passed since the last successful config
     * fetch. Example: lastUpdateTime 10,000,000 gives a threshold of 17,200,000, so the result
     * turns true once the clock passes that; after errorCallback or a url change it is 0, so the
     * result is true.
     */
    fun shouldCacheBeRefreshed(): Boolean {
        return prefManager.lastUpdateTime + TimeUnit.HOURS.toMillis(2) < System.currentTimeMillis()
    }

    private fun startImport() {
        // The inner launches in the fetch helpers run in their own scopes, but each helper joins
        // its inner job. That keeps this job from completing until every request has returned, so
        // onSuccess runs once all data is stored. When the config request fails, errorCallback
        // runs instead and the job is cancelled, so onSuccess does not run.
        job = CoroutineScope(Dispatchers.IO).launch { importAsync() }
        // Runs on the thread that completes the job, an IO worker here, so onSuccess is called off
        // the main thread.
        job.invokeOnCompletion {
            val time = getCurrentTime()
            SchedLogger.d("Robin job finished - ${time - startTime}ms")
            if (it == null) onSuccess()
        }
    }

    /**
     * Launched as a child of the import job, so cancelling the receiver scope in the failure
     * branch ends the whole import.
     */
    private fun CoroutineScope.importAsync() = launch {
        SchedLogger.d("Robin Coroutine flow start - ${startTime}ms")
        // Read before the request because the success branch may overwrite prefManager.config, and
        // the old confId is needed to leave the previous notification topic.
        val onBoardingId = prefManager.config?.confId
        // Captured before the config update so the custom page request sends the same timestamp
        // the config request used.
        val lastModified = prefManager.lastModifiedTime
        when (val response = getConfig.execute(GetConfig.Request(lastModified))) {
            is Either.Left -> {
                val error = response.a
                if (error is GetConfig.GetConfigError.ApiError) {
                    SchedLogger.e(error.throwable)
                }
                // Order matters: the stored config's error handling and the topic unsubscribe use
                // the old state first, then errorCallback clears preferences and calls onError,
                // and only then is the job cancelled.
                prefManager.handleConfigError()
                onBoardingId?.let { SplashActivity.unsubscribeFromNotificationTopicWithId(it) }
                analyticsManager.updateConfId(null)
                errorCallback()
                this@importAsync.cancel()
            }
            is Either.Right -> {
                val time = getCurrentTime()
                // Stamped on every successful response, including an unchanged one, which restarts
                // the two-hour window of shouldCacheBeRefreshed.
                prefManager.lastUpdateTime = System.currentTimeMillis()
                eventConfig = response.b.config
                var shouldRefreshMySchedItems = false
                SchedLogger.d("Robin Async got event config - ${time - startTime}ms")
                // For an unchanged status the stored config replaces the response; this requires a
                // config saved by an earlier import, otherwise !! throws.
                if (eventConfig.status is Config.Status.Unchanged) {
                    eventConfig = prefManager.config!!
                } else {
                    // Only a changed config clears the people maps, which fetchPeopleAsync then
                    // refills, and forces a full session reload for signed-out users.
                    shouldRefreshMySchedItems = true
                    prefManager.roleMap = emptyMap()
                    prefManager.usernameMap = emptyMap()

                    prefManager.baseUrl = eventConfig.baseUrl
                    prefManager.lastModifiedTime = eventConfig.lastModified
                    prefManager.config = eventConfig
                    analyticsManager.updateConfId(eventConfig.confId)
                    // Geo maps are fetched only when the config changed and enables them;
                    // otherwise the stored maps are kept.
                    if (eventConfig.showGeoMap) {
                        fetchGeoMapAsync()
                    }
                }
                // Leaves the old topic only when the event id actually changed, while subscribing
                // to the current id happens on every success.
                if (onBoardingId != null && onBoardingId.isNotNullOrBlank() && eventConfig.confId != onBoardingId) {
                    SplashActivity.unsubscribeFromNotificationTopicWithId(onBoardingId)
                }
                SplashActivity.subscribeToNotificationTopicWithId(eventConfig.confId)
                if (eventConfig.showCustomPage) {
                    fetchCustomPageAsync(lastModified)
                }
                // Signed-in users get their own sessions, which in turn loads all sessions marked
                // with attendance; signed-out users reload all sessions only after a config
                // change.
                if (authManager.getAccountToken().isNotNullOrBlank()) {
                    fetchMySessionsAsync()
                } else if (shouldRefreshMySchedItems) {
                    fetchSessionsAsync()
                }
                // People are fetched on every successful config, whether changed or not.
                fetchPeopleAsync()

                // Logged once the requests are launched, not finished; completion is reported by
                // the job handler.
                SchedLogger.d("Robin Async Make all calls - ${getCurrentTime() - startTime}ms")
            }
        }
    }

    /**
     * The work runs in a separate IO scope and is joined, so the import job waits for the result
     * even though the request is not its child; the other fetch helpers follow the same pattern.
     */
    private fun CoroutineScope.fetchPeopleAsync() = launch {
        CoroutineScope(Dispatchers.IO).launch {
            // Hidden directories are removed from the searched types, and remove drops only the
            // first matching entry. Example: with Exhibitor, Volunteer and Attendee searched and
            // only hideVolunteerDirectory set, the request covers Exhibitor and Attendee. The
            // result is written back to getUsers, so it is also the starting list of the next
            // import.
            val list = getUsers.userTypesToSearchFor.toMutableList()
            // Same config as eventConfig by this point, because importAsync stores a changed
            // config before calling this.
            val eventConfig = prefManager.config!!
            if (eventConfig.hideExhibitorDirectory) {
                list.remove(UserType.Exhibitor)
            }
            if (eventConfig.hideVolunteerDirectory) {
                list.remove(UserType.Volunteer)
            }
            if (eventConfig.hideAttendeeDirectory) {
                list.remove(UserType.Attendee)
            }
            getUsers.userTypesToSearchFor = list
            // On failure only an error is logged, and the maps keep whatever importAsync left,
            // which is empty after a config change.
            when (val usernameResponse = getUsers.execute(GetUsers.Request)) {
                is Either.Left -> SchedLogger.e("Unable to get All users")
                is Either.Right -> {
                    prefManager.usernameMap = usernameResponse.b.usernameMap
                    prefManager.roleMap = usernameResponse.b.roleMap
                    SchedLogger.d("Robin usernameMap - ${usernameResponse.b.usernameMap}")
                    SchedLogger.d("Robin roleMap - ${usernameResponse.b.roleMap}")
                    val time = getCurrentTime()
                    SchedLogger.d("Robin Async Got all people - ${time - startTime}ms")
                }
            }
        }.join()
    }

    private fun CoroutineScope.fetchCustomPageAsync(lastModified: Long) = launch {
        CoroutineScope(Dispatchers.IO).launch {
            when (val customPageResponse = getCustomPage.execute(GetCustomPage.Request(lastModified))) {
                is Either.Left -> SchedLogger.e("Unable to get custom page")
                is Either.Right -> {
                    val (customPage) = customPageResponse.b
                    // Only a page whose status is "changed" is stored; any other status keeps the
                    // saved page.
                    when (customPage.status) {
                        "changed" -> prefManager.customPage = customPage
                    }
                }
            }
        }.join()
    }

    private fun CoroutineScope.fetchGeoMapAsync() = launch {
        CoroutineScope(Dispatchers.IO).launch {
            // Sessions and venues maps are requested one after the other; a failure of the first
            // is only logged and does not stop the second.
            when (val sessionsResponse = getMap.execute(GetMap.Request("sessions"))) {
                is Either.Left -> SchedLogger.e("Unable to get sessions map")
                is Either.Right -> {
                    prefManager.sessionGeoMap = sessionsResponse.b.map
                }
            }
            when (val venuesResponse = getMap.execute(GetMap.Request("venues"))) {
                is Either.Left -> SchedLogger.e("Unable to get venues map")
                is Either.Right -> {
                    prefManager.venueGeoMap = venuesResponse.b.map
                }
            }
        }.join()
    }

    /**
     * With the default empty map every session is marked NotAttending, unless the caller passes
     * the user's schedule keyed by session id. The stored sessions are replaced wholesale by the
     * newly built map.
     */
    internal fun CoroutineScope.fetchSessionsAsync(
        mySchedMap: Map<String, MySchedItem> = HashMap()
    ) = launch {
        CoroutineScope(Dispatchers.IO).launch {
            when (val allSessionsResponse = getSessions.execute(GetSessions.Request)) {
                is Either.Left -> SchedLogger.e("Failed to get all sessions")
                is Either.Right -> {
                    val newMap = mutableMapOf<String, SessionResult>()
                    for (session in allSessionsResponse.b.sessions) {
                        // singleOrNull yields null when no type or more than one type has the
                        // session's sort order, and the colour then falls back to white. Example:
                        // types with sort orders 1 and 2 and a session with event_type_sort 2 take
                        // the second type's colour; two types sharing 2 give #FFFFFF.
                        val eventType = eventConfig.types.singleOrNull { it.sortOrder == session.event_type_sort }
                        val color = eventType?.color ?: "#FFFFFF"
                        // Sessions found in mySchedMap become Attending, with the user's schedule
                        // details copied over.
                        val status = if (mySchedMap.keys.contains(session.id)) {
                            val mySchedItem = mySchedMap.getValue(session.id)
                            SessionResult.Status.Attending(
                                mySchedItem.username,
                                mySchedItem.`private`,
                                mySchedItem.status,
                                mySchedItem.title,
                                mySchedItem.plusOnes
                            )
                        } else {
                            SessionResult.Status.NotAttending
                        }
                        // toCore builds the base result and copy overlays colour and attendance,
                        // so those two fields come from here.
                        newMap[session.id] = session.toCore().copy(
                            colorString = color,
                            status = status
                        )
                    }
                    prefManager.sessions = newMap
                    val time = getCurrentTime()
                    SchedLogger.d("Robin Async Got all sessions - ${time - startTime}ms")
                }
            }
        }.join()
    }

    /**
     * On success stores the user's sessions keyed by id, then loads all sessions with that map so
     * attendance is filled in. A 403 from the API still loads all sessions, without attendance;
     * any other failure loads none.
     */
    private fun CoroutineScope.fetchMySessionsAsync() = launch {
        CoroutineScope(Dispatchers.IO).launch {
            when (val mySessionsResponse = getMySessions.execute(GetMySessions.Request)) {
                is Either.Left -> {
                    SchedLogger.e("Failed to get my sessions")
                    val error = mySessionsResponse.a
                    if (error is GetMySessions.GetMySessionsError.ApiError) {
                        val throwable = error.throwable
                        if (throwable is HttpException && 403 == throwable.code()) {
                            asyncAwait {
                                fetchSessionsAsync()
                            }
                        }
                    }
                }
                is Either.Right -> {
                    val mySchedResponse = mySessionsResponse.b
                    // associate keeps the last item when two share an id.
                    val mySchedMap = mySchedResponse.sessions.associate { it.id to it.toCore() }
                    SchedLogger.d("got mySchedResponse Response + ${mySchedMap.size}")
                    prefManager.mySessions = mySchedMap
                    val time = getCurrentTime()
                    SchedLogger.d("Robin got all my sessions - ${time - startTime}ms")
                    asyncAwait { fetchSessionsAsync(mySchedMap) }
                }
            }
        }.join()
    }
}

/**
 * Current time in epoch milliseconds from the threetenbp Instant, used for the elapsed-time logs
 * measured against startTime.
 */
fun getCurrentTime() = Instant.now().toEpochMilli()
