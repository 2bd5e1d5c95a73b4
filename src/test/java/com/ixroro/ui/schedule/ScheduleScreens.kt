package com.ixroro.ui.schedule

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.settle
import com.ixroro.ui.adapter.StickyHeadersAdapter
import org.junit.Assert.assertEquals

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
