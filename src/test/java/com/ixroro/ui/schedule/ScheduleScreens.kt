package com.ixroro.ui.schedule

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.ui.adapter.StickyHeadersAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Visible texts under [view] (snackbars included when given the decor view). */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.shows(text: String) = texts(window.decorView).any { it.contains(text) }

/** Waits (real time for other threads, looper time for frames) for the next activity this one starts. */
fun Activity.nextStarted(): Intent? {
    var intent: Intent? = null
    idleUntil(8000) { settle(); intent = shadowOf(this).nextStartedActivity; intent != null }
    return intent
}

/** Runs the main looper's frames (layout, smooth scrolls) for [millis] of looper time. */
fun settle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The list of a schedule tab (0 Schedule, 1 My Sched), told apart by its empty-list message. */
fun ScheduleActivity.tabList(tab: Int): RecyclerView {
    val message = getString(if (tab == 0) R.string.schedule_no_result_message else R.string.schedule_empty_my_sched)
    val pager = findViewById<ViewPager>(R.id.pager)
    return (0 until pager.childCount).map { pager.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.no_result_message).text == message }
        .findViewById(R.id.recycler_view)
}

/** The rows of a schedule list: "banner", "# <date>" for a sticky header, else the session name. */
fun RecyclerView.scheduleRows(): List<String> {
    val rows = adapter as StickyHeadersAdapter
    return (0 until rows.itemCount).map {
        when (val item = rows.getItem(it)) {
            is ScheduleBannerItem -> "banner"
            is ScheduleItem -> item.session.name
            is ScheduleHeaderItem -> if (rows.isStickyHeader(it)) "# ${item.date}" else "header"
            else -> "?"
        }
    }
}

/** Waits until the tab's rows satisfy [done]; returns the rows shown. */
fun ScheduleActivity.rowsOf(tab: Int, done: (List<String>) -> Boolean): List<String> {
    idleUntil(8000) { settle(); runCatching { done(tabList(tab).scheduleRows()) }.getOrDefault(false) }
    return tabList(tab).scheduleRows()
}

fun ScheduleActivity.assertRows(tab: Int, expected: List<String>) = assertEquals(expected, rowsOf(tab) { it == expected })
