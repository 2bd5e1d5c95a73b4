/*
 * Handles a failed event fetch on the splash screen by hiding the spinner, showing the throwable's
 * localized message as a toast and logging it.
 */
package com.ixroro.ui.splash

import com.ixroro.SchedLogger

import io.reactivex.functions.Consumer

internal class EventErrorConsumer(private val splashActivity: SplashActivity) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        splashActivity.hideLoading()
        splashActivity.showError("Unable to open event due to ${throwable.localizedMessage}.")
        SchedLogger.e(throwable)
    }
}
