package com.ixroro.model

import java.io.Serializable

/**
 * The event's own wording, keyed by the server's string keys.
 */
data class EventStrings(val strings: Map<String, String>) : Serializable {
    /** Null when the event has no string under this key. */
    fun mapString(key: String): String? = strings[key]
}
