/*
 * Sends reset requests through SchedApi and reports each outcome to the view, keeping
 * subscriptions in one CompositeDisposable that onDestroy disposes.
 */
package com.ixroro.ui.auth

import com.ixroro.SchedLogger
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.network.SchedApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor(
    private val view: ResetPasswordContract.View,
    private val schedApi: SchedApi
) : ResetPasswordContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun forgotPassword(username: String?, email: String?) {
        // The request runs on the IO scheduler, and both callbacks run on the main thread.
        schedApi.forgotPassword(username, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.hideLoading()
                view.showMessage(response.result.message)
            }, { error ->
                view.hideLoading()
                // A fixed message replaces the error, which goes only to the log.
                view.showError("Unable to send forgot password email.")
                SchedLogger.e(error)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Disposing keeps callbacks from an unfinished request from reaching a destroyed view.
     */
    override fun onDestroy() = compositeDisposable.disposeIfNeeded()
}
