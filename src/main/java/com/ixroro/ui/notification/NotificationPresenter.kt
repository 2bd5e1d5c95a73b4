/*
 * Loads notifications for the view off the main thread. fetchNotifications calls the API on the io
 * scheduler, converts the result with toCore, and hands it to the view on the main thread; on
 * error it logs and shows the empty message instead. Each request is added to one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.ixroro.ui.notification

import com.ixroro.SchedLogger
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.network.SchedApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationPresenter @Inject constructor(
  private val view: NotificationContract.View,
  private val schedApi: SchedApi) : NotificationContract.Presenter {

  private val compositeDisposable = CompositeDisposable()

  override fun fetchNotifications() {
    schedApi.getNotifications()
      .subscribeOn(Schedulers.io())
      .map { it.toCore() }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ view.updateAdapter(it) }, { error ->
        SchedLogger.e(error, "Unable to get notifications")
        view.showEmptyMessage()
      })
      .addTo(compositeDisposable)
  }

  override fun onDestroy() {
    compositeDisposable.disposeIfNeeded()
  }
}
