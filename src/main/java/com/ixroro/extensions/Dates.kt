/*
 * Formats ThreeTen dates for display. The MIN and MAX sentinels, which the Long conversions
 * produce for missing timestamps, show as "TBA".
 */
package com.ixroro.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

fun LocalDate.getDisplayDate(): String {
    return if (this == LocalDate.MAX || this == LocalDate.MIN)
        "TBA"
    else if (year != LocalDate.now().year)
        // Dates outside the current year get the year appended. The parts print as upper-case enum
        // names (weekday, then month), followed by the day number.
        String.format("%s %s %s %s", dayOfWeek.toString(), month.toString(), dayOfMonth.toString(), year.toString())
    else
        String.format("%s %s %s", dayOfWeek.toString(), month.toString(), dayOfMonth.toString())
}

fun LocalDateTime.getDisplayDate(): String {
    return if (this == LocalDateTime.MAX || this == LocalDateTime.MIN)
        "TBA"
    else
        format(DateTimeFormatter.ofPattern("EEEE MMMM dd, yyyy, h:mm a"))
}
