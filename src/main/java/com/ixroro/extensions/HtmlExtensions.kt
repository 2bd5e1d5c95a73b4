/*
 * Turns a nullable HTML string into styled text. Null or blank input gives empty text, and compact
 * mode is used on API 24 and above.
 */
package com.ixroro.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html

@SuppressLint("NewApi")
fun String?.fromHtml(): CharSequence = when {
    this == null || isBlank() -> ""
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    else ->
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
}
