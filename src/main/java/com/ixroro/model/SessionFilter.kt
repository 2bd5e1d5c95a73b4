package com.ixroro.model

import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * Object that encapsulates session filters by date, venue, type and custom fields
 */
data class SessionFilter(
        val date: LocalDate?,
        val venue: String?,
        val typeMap: Map<String, Boolean>?,
        val customFilterMap: Map<String, Boolean>?
): Serializable {
        companion object {
                /**
                 * Compile-time constant, so it can be used in annotations and when branches.
                 */
                const val NO_TYPE = "Untyped"
        }
}
