/*
 * Appends non-blank values, adding a line separator only when the builder already has content.
 */
package com.ixroro.extensions

fun StringBuilder.appendLineIfNeeded(value: String): StringBuilder {
    if (value.isNotNullOrBlank()) {
        if (isNotEmpty()) {
            appendln()
        }
        append(value)
    }
    return this
}
