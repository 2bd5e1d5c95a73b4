package com.ixroro.ui.event

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.R
import com.ixroro.idleUntil
import com.ixroro.nextStarted

/** Titles of the rows (events and headers) the list shows. */
fun Activity.eventTitles(): List<String> {
    val list = findViewById<RecyclerView>(R.id.event_list)
    return (0 until list.childCount).map { list.getChildAt(it) }
        .mapNotNull { (it.findViewById<TextView>(R.id.name) ?: it.findViewById(R.id.title))?.text?.toString() }
}

/** Taps the row of [title] and waits for the screen it starts. */
fun Activity.tapEvent(title: String): Intent {
    idleUntil { eventTitles().contains(title) }
    val list = findViewById<RecyclerView>(R.id.event_list)
    (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name)?.text == title }
        .findViewById<View>(R.id.event_container).performClick()
    return nextStarted()!!
}

/** Taps the link of [text] that starts with [word]. */
fun TextView.tapLink(word: String) {
    val spanned = text as Spanned
    val at = spanned.indexOf(word)
    spanned.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(this)
}
