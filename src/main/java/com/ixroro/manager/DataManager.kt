package com.ixroro.manager

import org.threeten.bp.Instant

/**
 * Epoch milliseconds from the system clock, independent of time zone.
 */
fun getCurrentTime() = Instant.now().toEpochMilli()
