/*
 * Extension functions switch a view between visible, invisible and gone, and show a Snackbar
 * attached to the view.
 */
package com.ixroro.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.snackbar(message: String, length: Int = Snackbar.LENGTH_LONG) {
    // Launching on the main dispatcher lets callers on background threads show it.
    GlobalScope.launch(Dispatchers.Main) {
        Snackbar.make(this@snackbar, message, length).show()
    }
}
