/*
 * String helpers that parse pipe-separated session time strings and build short display initials.
 */
package com.ixroro.extensions

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String?.getInitials(): String {
    return if (isNotNullOrBlank()) {
        val initials = StringBuilder()
        // Stops once more than two initials have been collected
        this!!.split(" ").any {
            if (it.isNotNullOrBlank() && it[0].isLetter()) {
                initials.append(it[0])
            }
            // Only words starting with a letter count, and any() stops at the first word where
            // this is true, so "a b c d" yields "abc".
            initials.length > 2
        }
        return initials.toString()
    } else {
        "Sched"
    }
}

fun String.getSessionTime(): String {
    val timeAsList: List<String> = split('|')
    // The last two pipe fields are taken as start and end, so "x|9:00|10:00" gives "9:00-10:00".
    // Fewer than two fields, or either field being "TBA", gives "TBA".
    return if (timeAsList.size >= 2 && timeAsList[timeAsList.size - 2] != "TBA" && timeAsList[timeAsList.size - 1] != "TBA") {
        String.format("%s-%s", timeAsList[timeAsList.size - 2], timeAsList[timeAsList.size - 1])
    } else {
        "TBA"
    }
}

fun String.getStartTimeStamp(): Long {
    // A missing or non-numeric field falls back to Long.MIN_VALUE, which toLocalDate maps to the
    // TBA sentinel.
    return split("|")[0].toLongOrNull() ?: Long.MIN_VALUE
}

fun String.getEndTimeStamp(): Long {
    return if (isNotNullOrBlank()) split("|").getOrNull(1)?.toLongOrNull() ?: Long.MIN_VALUE else Long.MIN_VALUE
}
