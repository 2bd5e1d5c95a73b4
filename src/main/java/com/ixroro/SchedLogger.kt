/*
 * Sends app log lines to Android's log under one tag. d logs a null message as the text "null".
 */
package com.ixroro

import android.util.Log

object SchedLogger {
    private const val TAG = "Sched"

    fun d(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
