package com.ixroro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.ixroro.auth.AuthManager
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.config.GetConfig
import com.ixroro.interactor.map.GetMap
import com.ixroro.interactor.page.GetCustomPage
import com.ixroro.interactor.session.GetMySessions
import com.ixroro.interactor.session.GetSessions
import com.ixroro.interactor.user.GetUsers
import com.ixroro.manager.DataManager
import com.ixroro.manager.DataManager_Factory
import com.ixroro.ui.info.InfoActivity
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds or about [millis] have passed; work on other threads
 * (network, debounce) goes on meanwhile. Returns whether [done] held.
 */
fun idleUntil(millis: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(50)
    }
}

/** A DataManager built from App.component() the way the generated screen components build it. */
fun newDataManager(): DataManager = App.component().run {
    val remote = { RemoteConfigDatasource(schedCoroutineApi()) }
    DataManager_Factory.newDataManager(AuthManager(prefs()), prefs(), analyticsManager(), hostSelectionInterceptor(),
        GetConfig(remote()), GetUsers(remote()), GetMap(remote()), GetCustomPage(remote()), GetSessions(remote()), GetMySessions(remote()))
}

/** Signs in through SchedApi and stores the account as the event login screen does; returns the token. */
fun signIn(username: String, password: String): String = App.component().run {
    hostSelectionInterceptor().host = null
    schedApi().signIn(username, password).blockingGet().result.token.also { AuthManager(prefs()).authenticated(username, it) }
}

/** Signs [username] in as the app does (token, then user/get) and imports [url]; returns the token. */
fun signInAndImport(username: String, url: String = "https://conf1.events.example"): String {
    val token = signIn(username, "$username-pass")
    App.component().prefs().loggedInUser = serverUser(token)
    assertEquals(listOf("done"), newDataManager().importAndWait(url))
    return token
}

/** The user the server holds for [token]. */
fun serverUser(token: String) = App.component().schedApi().getUser(token = token).blockingGet().result.toCore()

/** Runs an import of [url] (a refresh when null), waits for it and returns the callbacks that ran. */
fun DataManager.importAndWait(url: String?): List<String> {
    val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
    if (url == null) dataRefresh(null, { calls += "done" }, { calls += "error" })
    else initialEventImport(null, url, { calls += "done" }, { calls += "error" })
    idleUntil(15000) { calls.isNotEmpty() }
    idleUntil(300) { false }
    return calls.toList()
}

/** Opens the info screen of the stored event, taps its row [rowId] and returns the intent that starts. */
fun infoRowIntent(rowId: Int): Intent {
    val info = Robolectric.buildActivity(InfoActivity::class.java).setup().get()
    val row = info.findViewById<View>(rowId)
    idleUntil { row.visibility == View.VISIBLE }
    row.performClick()
    return info.nextStarted()!!
}

/** The map (stand-in) of the activity's R.id.mapview, once it is ready. */
fun Activity.googleMap(): GoogleMap {
    var map: GoogleMap? = null
    findViewById<MapView>(R.id.mapview).getMapAsync { map = it }
    idleUntil { map != null }
    return map!!
}

/** Visible texts under [view] (snackbars included when given the decor view). */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Types [text] into the field [id]. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

/** Waits (real time for other threads, looper time for frames) for the next activity this one starts. */
fun Activity.nextStarted(millis: Long = 10000): Intent? {
    var intent: Intent? = null
    idleUntil(millis) { settle(); intent = shadowOf(this).nextStartedActivity; intent != null }
    return intent
}

/** How many requests the app sends (its debug HTTP log tells) whose line holds [part], while [block] runs. */
fun countRequests(part: String = "", block: () -> Unit): Int {
    val count = AtomicInteger()
    val counter = object : Handler() {
        override fun publish(record: LogRecord) {
            if (record.message.startsWith("--> GET") && part in record.message) count.incrementAndGet()
        }
        override fun flush() {}
        override fun close() {}
    }
    val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
    httpLog.addHandler(counter)
    try { block() } finally { httpLog.removeHandler(counter) }
    return count.get()
}

/** Runs the main looper's frames (layout, smooth scrolls) for [millis] of looper time. */
fun settle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
