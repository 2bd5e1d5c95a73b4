/*
 * Shows a list of events the user can open, in one of two modes chosen by build flavor. In the
 * "multi" flavor it fills a grouped adapter with current and past events from the presenter, first
 * fetching the app list when the screen was not opened from the splash screen. In other flavors it
 * turns typing in the search bar into debounced presenter searches and renders the results.
 * Tapping an event either opens the login screen, when the event's privacy needs a passwall or
 * login, or asks the presenter to import the event by its base URL. Every Rx subscription goes
 * into one composite disposable that is disposed in onDestroy, and several view callbacks post
 * their UI work to the main dispatcher.
 */
package com.ixroro.ui.event.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.ixroro.App
import com.ixroro.BuildConfig
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.extensions.gone
import com.ixroro.extensions.snackbar
import com.ixroro.extensions.visible
import com.ixroro.model.AppList
import com.ixroro.model.EventSearchItem
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.ui.base.BaseActivity
import com.ixroro.ui.event.login.EventLoginActivity
import com.ixroro.ui.schedule.ScheduleActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class EventSearchActivity : BaseActivity(), EventSearchContract.View {
    @Inject
    lateinit var hostSelectionInterceptor: HostSelectionInterceptor
    @Inject
    lateinit var presenter: EventSearchPresenter

    /**
     * Holds either the app-list fetch or the search-stream subscription; disposing it in onDestroy
     * stops callbacks from touching views after the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    private val component: EventSearchComponent by lazy {

        DaggerEventSearchComponent.builder()
                .eventSearchModule(EventSearchModule(this))
                .appComponent(App.component()).build()
    }

    override val analyticsScreen: Screens = Screens.EventSearch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_search)
        // Injection must come before bindViews, which reads presenter and
        // hostSelectionInterceptor; reading those lateinit fields earlier would throw.
        component.inject(this)
        // True when there are no extras or the extras lack the splash screen's name key. A launch
        // from the splash screen that carries that key gives false, so the app list is not fetched
        // again.
        val fetchDataForMulti = intent.extras == null || !intent.hasExtra(Screens.Splash.screenName)
        bindViews(fetchDataForMulti)

    }

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (BuildConfig.FLAVOR == "global") {
            showKeyboardIfNeeded()
        }
    }

    override fun onPause() {
        super.onPause()
        if (BuildConfig.FLAVOR == "global")
            // Mirrors onResume: in the global flavor the keyboard is hidden whenever the screen
            // leaves the foreground.
            updateKeyboardState(false)
    }

    /**
     * A null result leaves the current rows untouched, while a non-null one replaces them all, so
     * an empty collection clears the list.
     */
    override fun updateAdapter(results: Collection<EventSearchResultItem>?) {
        if (results != null) {
            eventAdapter.clear()
            eventAdapter.addAll(results)
        }
    }

    override fun launchSchedule() {
        // Posting to the main dispatcher lets the presenter call this from any thread; the default
        // launchActivity arguments clear top and finish this screen.
        GlobalScope.launch(Dispatchers.Main) {
            launchActivity(ScheduleActivity::class.java)
        }
    }

    override fun launchMyAccount() {}

    override fun launchSearch() {}

    override fun showLoading() {
        // Both loading methods look up the progress container on each call and run asynchronously,
        // so the spinner's state follows the order in which the calls were posted.
        GlobalScope.launch(Dispatchers.Main) {
            val loadingBar = findViewById<FrameLayout>(R.id.progress_container)
            loadingBar.visible()
        }
    }

    override fun hideLoading() {
        GlobalScope.launch(Dispatchers.Main) {
            val loadingBar = findViewById<FrameLayout>(R.id.progress_container)
            loadingBar.gone()
        }
    }

    /**
     * The login route passes the item under "search_item" and keeps this screen alive
     * (shouldFinish is false); otherwise the base URL is converted to a string and imported.
     */
    override fun eventClicked(result: EventSearchItem) {
        // If the user is attempting to launch an event we should hide the keyboard.
        if (BuildConfig.FLAVOR == "global")
            updateKeyboardState(false)
        if (result.privacy.requiresPasswall || result.privacy.requiresLogin) {
            val intent = Intent(this@EventSearchActivity, EventLoginActivity::class.java)
            intent.putExtra("search_item", result)
            launchActivity(EventLoginActivity::class.java, false, intent)
        } else {
            val eventUrl = result.baseUrl.toString()
            presenter.initialEventImport(eventUrl)
        }
    }

    /**
     * Same routing as the search-item overload, but the item travels under "app_list_item" and
     * baseUrl goes to the presenter unchanged.
     */
    override fun eventClicked(result: AppList.Event) {
        // If the user is attempting to launch an event we should hide the keyboard.
        if (BuildConfig.FLAVOR == "global")
            updateKeyboardState(false)
        if (result.privacy.requiresPasswall || result.privacy.requiresLogin) {
            val intent = Intent(this@EventSearchActivity, EventLoginActivity::class.java)
            intent.putExtra("app_list_item", result)
            launchActivity(EventLoginActivity::class.java, false, intent)
        } else {
            presenter.initialEventImport(result.baseUrl)
        }
    }

    override fun showError(message: String?) {
        // A null message is dropped silently; otherwise the snackbar is anchored on the search bar
        // view.
        if (message != null) {
            GlobalScope.launch(Dispatchers.Main) {
                val root = findViewById<View>(R.id.searchbar)
                root.snackbar(message)
            }
        }
    }

    private fun bindViews(fetchDataForMulti: Boolean = false) {
        initList()
        // Multi flavor: the header stays hidden until setUpWhiteLabelEvents shows it again with
        // the sections.
        if (com.ixroro.BuildConfig.FLAVOR == "multi") {
            findViewById<TextView>(R.id.header_multi).gone()
            showLoading()
            // If not launched from the splash screen fetch the app list
            if (fetchDataForMulti) {
                // The app list is fetched by the appId string resource, stored in
                // prefManager.appList on success, and only then are the sections built.
                val appListId = getString(R.string.appId)
                val observable = presenter.fetchAppList(appListId)
                observable
                        .doOnSubscribe { showLoading() }
                        .doOnTerminate { }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list ->
                            prefManager.appList = list
                            setUpWhiteLabelEvents()
                        }, { throwable ->
                            hideLoading()
                            showError("Unable to open events due to ${throwable.localizedMessage}.")
                            SchedLogger.e(throwable)
                        }).addTo(compositeDisposable)
            } else {
                setUpWhiteLabelEvents()
            }
        } else {
            val root = findViewById<View>(R.id.searchbar)
            root.findViewById<EditText>(R.id.search_input).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_search), null, null, null)

            // switchMap drops the previous getEvents stream whenever new text arrives, so only
            // results for the latest query reach the adapter; a failed search becomes an empty
            // list, which keeps the outer text stream alive.
            setUpSearchBar()
                    .switchMap {
                // The filter in setUpSearchBar only lets through events whose editable is non-null
                // and at least 4 characters long. Trimming comes after that check, so "   a"
                // passes and is sent as "a".
                presenter.getEvents(it.editable!!.trim().toString())
                        .onErrorResumeNext(Function { _ -> Observable.just<Collection<EventSearchItem>>(emptyList<EventSearchItem>()) })
            }.map { results ->
                results.map { result ->
                    EventSearchResultItem(result, this, hostSelectionInterceptor)
                }
            }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        updateAdapter(it)
                        // The not-found group is shown only when the mapped result list is empty.
                        findViewById<Group>(R.id.group_event_not_found).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        hideLoading()
                    }, {
                        // An error here ends the subscription, so no later text changes are
                        // searched.
                        SchedLogger.e(it, "Unable to handle Text Changes")
                        hideLoading()
                    }).addTo(compositeDisposable)
        }
    }

    internal val whiteLabelEventAdapter: GroupAdapter<ViewHolder> by lazy {
        GroupAdapter<ViewHolder>()
    }

    /**
     * Rebuilds the list from scratch with a "Current" section and a "Past" section. Each section
     * hides when it has no rows, so a header never sits over an empty group. It ends the spinner
     * started in bindViews.
     */
    private fun setUpWhiteLabelEvents() {
        whiteLabelEventAdapter.clear()
        val currentHeader = Section(EventSearchHeaderItem("Current"))
        currentHeader.addAll(getCurrentWhiteLabelEvents())
        val passedHeader = Section(EventSearchHeaderItem("Past"))
        passedHeader.addAll(getPastWhiteLabelEvents())
        currentHeader.setHideWhenEmpty(true)
        passedHeader.setHideWhenEmpty(true)
        whiteLabelEventAdapter.add(currentHeader)
        whiteLabelEventAdapter.add(passedHeader)
        findViewById<TextView>(R.id.header_multi).visible()
        hideLoading()
    }

    /**
     * Returns the search field's text-change stream. Its filter has side effects: text that is too
     * short updates the views directly instead of passing downstream.
     */
    private fun setUpSearchBar(isWhiteLabel: Boolean = false): Observable<TextViewAfterTextChangeEvent> {
        // Get the views from the included XML
        val root = findViewById<View>(R.id.searchbar)
        val search = root.findViewById<EditText>(R.id.search_input)
        return search.afterTextChangeEvents()
                // Filter the incoming events; anything with less than 4 chars is not passed on
                // and a default message is shown instead.
                .filter {
                    // Null or short text is held back; for example "abc" is dropped here, while
                    // "abcd" continues.
                    if (it.editable == null || it.editable.toString().length < 4) {
                        // Check for multi special case (if blank show all events else show no events found).
                        if (BuildConfig.FLAVOR == "multi") {
                            // Multi flavor with blank text: the current events are restored and
                            // the not-found group is shown.
                            if (it.editable.isNullOrEmpty()) {
                                GlobalScope.launch(Dispatchers.Main) {
                                    hideLoading()
                                    if (BuildConfig.FLAVOR == "multi") {
                                        whiteLabelEventAdapter.clear()
                                        whiteLabelEventAdapter.addAll(getCurrentWhiteLabelEvents())
                                        findViewById<Group>(R.id.group_event_not_found).visible()
                                        findViewById<TextView>(R.id.header_search_rules).gone()
                                    } else {
                                        eventAdapter.clear()
                                        findViewById<Group>(R.id.group_event_not_found).gone()
                                        findViewById<TextView>(R.id.header_search_rules).visible()
                                    }
                                }
                            } else {
                                // Multi flavor with 1 to 3 characters: the loading indicator and
                                // the not-found group are shown, and no search is sent.
                                GlobalScope.launch(Dispatchers.Main) {
                                    showLoading()
                                    findViewById<Group>(R.id.group_event_not_found).visible()
                                    findViewById<TextView>(R.id.header_search_rules).gone()
                                }
                            }
                        } else {
                            // Other flavors: short text clears the results and shows the search
                            // rules header instead of the not-found group.
                            eventAdapter.clear()
                            findViewById<Group>(R.id.group_event_not_found).gone()
                            findViewById<TextView>(R.id.header_search_rules).visible()
                        }
                        return@filter false
                    } else {
                        // Text that passes clears the relevant adapter before the debounce, so
                        // stale rows disappear while the query waits.
                        if (BuildConfig.FLAVOR == "multi" && !isWhiteLabel) {
                            whiteLabelEventAdapter.clear()
                            showLoading()
                        } else {
                            eventAdapter.clear()
                        }
                    }
                    // Passing events then need 300 ms without typing, and are dropped when their
                    // text equals the previous emitted text.
                    return@filter true
                }.debounce(300, TimeUnit.MILLISECONDS)
                // We don't care about the same data: the same text, as every event carries the
                // one Editable that is typed into.
                .distinctUntilChanged { it: TextViewAfterTextChangeEvent -> it.editable.toString() }
                // Subscribe on the main thread, where the filter above touches the views
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    internal val eventAdapter: GroupAdapter<ViewHolder> by lazy { GroupAdapter<ViewHolder>() }

    /**
     * Each presenter event is wrapped in a row item that holds this activity and the host
     * interceptor.
     */
    internal fun getCurrentWhiteLabelEvents(): Collection<WhiteLabelSearchResultItem> {
        val currentWhiteLabelEvents = presenter.getCurrentWhiteLabelEvents()
        return currentWhiteLabelEvents.map { WhiteLabelSearchResultItem(it, this, hostSelectionInterceptor) }.toList()
    }

    private fun getPastWhiteLabelEvents(): Collection<WhiteLabelSearchResultItem> {
        val pastWhiteLabelEvents = presenter.getPastWhiteLabelEvents()
        return pastWhiteLabelEvents.map { WhiteLabelSearchResultItem(it, this, hostSelectionInterceptor) }.toList()
    }

    /**
     * Attaches a vertical layout manager and the flavor's adapter to one RecyclerView, so only one
     * of the two adapters is ever displayed.
     */
    private fun initList() {
        // Setup the backing data structure & set up that layout
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (com.ixroro.BuildConfig.FLAVOR == "multi") {
            findViewById<RecyclerView>(R.id.event_list).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.event_list).adapter = whiteLabelEventAdapter
        } else {
            findViewById<RecyclerView>(R.id.event_list).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.event_list).adapter = eventAdapter
        }
    }

    /**
     * When an intent is passed, the activity class argument is ignored. Setting flags to
     * FLAG_ACTIVITY_CLEAR_TOP replaces any flags already on that intent.
     */
    private fun launchActivity(activity: Class<*>, shouldFinish: Boolean = true, intent: Intent? = null) {
        val startIntent = intent ?: Intent(this, activity)
        startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(startIntent)
        if (shouldFinish) finish()
    }

    /**
     * runBlocking on the main thread runs the body inline because nothing in it suspends; the
     * trailing Unit fixes the return type. Under 4 characters, an unfocused field only gets focus,
     * while a focused one also gets the soft keyboard; with 4 or more characters nothing happens.
     */
    private fun showKeyboardIfNeeded() = runBlocking {
        // If the text length is less than 4, focus the input or show the ime
        if (findViewById<EditText>(R.id.search_input).text.length < 4) {
            if (!findViewById<EditText>(R.id.search_input).isFocused) {
                findViewById<EditText>(R.id.search_input).requestFocus()
            } else {
                updateKeyboardState(true)
            }
        }
        Unit
    }

    /**
     * Showing passes the search input with no flags, and hiding uses that input's window token, so
     * both act on the same field.
     */
    private fun updateKeyboardState(show: Boolean) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show)
            imm.showSoftInput(findViewById<EditText>(R.id.search_input), 0)
        else imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.search_input).windowToken, 0)
    }
}
