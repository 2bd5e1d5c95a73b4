/*
 * Converts nullable epoch-second values to dates in the device's default zone. Null,
 * Long.MAX_VALUE and Long.MIN_VALUE map to the MIN sentinel, which getDisplayDate shows as "TBA".
 */
package com.ixroro.extensions

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

fun Long?.toLocalDate(): LocalDate {
    return if (this != null && this < Long.MAX_VALUE && this > Long.MIN_VALUE)
        Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDate()
    else
        LocalDate.MIN
}

fun Long?.toLocalDateTime(): LocalDateTime {
    return if (this != null && this < Long.MAX_VALUE && this > Long.MIN_VALUE)
        Instant.ofEpochSecond(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
    else
        LocalDateTime.MIN
}
