/*
 * On success, replaces the stored sessions with the response, keyed by id, and hides the loading
 * indicator. On error, it logs, hides loading and shows a message.
 */
package com.ixroro.rx.observable

import com.ixroro.SchedLogger
import com.ixroro.data.PrefManager
import com.ixroro.data.schedule.MySchedResponse
import com.ixroro.ui.session.SessionContract
import io.reactivex.observers.DisposableSingleObserver

/**
 * Stores the refreshed My Sched list after a session was added or removed.
 */
class MySchedSingle(
    private val prefManager: PrefManager,
    private val view: SessionContract.View
) : DisposableSingleObserver<MySchedResponse>() {

    override fun onSuccess(response: MySchedResponse) {
        // associate keeps the last entry when two results share an id, and the previous map is
        // replaced as a whole, not merged.
        prefManager.mySessions = response.result.associate { it.id to it.toCore() }
        view.hideLoading()
    }

    override fun onError(e: Throwable) {
        SchedLogger.e(e)
        view.hideLoading()
        view.showError("Unable to update My Sched.")
    }
}
