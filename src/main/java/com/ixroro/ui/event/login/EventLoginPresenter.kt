/*
 * Presenter for event login. It handles account sign-in, event password (passwall) entry,
 * forgot-password requests and the first import of event data. Each API call subscribes on the IO
 * scheduler, delivers results on the Android main thread, and is added to one CompositeDisposable
 * that onDestroy disposes. A successful sign-in stores the token and hands it back to the view,
 * which leads on to getUserInfo, which saves the user and then starts initialEventImport. Before
 * each request the interceptor's host is set: null for sign-in, the given base or url for the
 * other calls.
 */
package com.ixroro.ui.event.login

import com.ixroro.SchedLogger
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.manager.DataManager
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.SchedApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventLoginPresenter @Inject constructor(
    val view: EventLoginContract.View,
    private val schedApi: SchedApi,
    private val prefManager: PrefManager,
    private val authManager: AuthManager,
    private val hostSelectionInterceptor: HostSelectionInterceptor,
    private val dataManager: DataManager
) : EventLoginContract.Presenter {

    /**
     * Holds every active subscription so onDestroy can cancel them all together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
    }

    override fun signIn(email: String, password: String) {
        // Clears any host left from an earlier event before signing in; getUserInfo sets it again
        // to the event url.
        hostSelectionInterceptor.host = null

        schedApi.signIn(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                authManager.authenticated(email, it.result.token)
                // Sign-in continues through the view, which is expected to call getUserInfo with
                // this token.
                view.getUserInfo(it.result.token)
            }, {
                SchedLogger.e(it, "Received error while trying to sign in")
                // Clears auth state so a failed attempt leaves no partial login behind.
                authManager.resetAuth()
                view.hideLoading()
                view.showError("Please check email and password and try again.")
            })
            .addTo(compositeDisposable)
    }

    override fun enterPasswall(base: String, password: String) {
        hostSelectionInterceptor.host = base

        schedApi.validatePasswall(password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing token is stored as an empty string.
                prefManager.passwallToken = it.result.token ?: ""
                view.initialEventImport()
            }, {
                view.showError("Password is incorrect. Please correct and try again.")
            })
            .addTo(compositeDisposable)
    }

    override fun forgotPassword(username: String?, email: String?) {
        schedApi.forgotPassword(username, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success, the server's message is shown to the user through the same showError
                // path.
                view.showError(it.result.message)
                SchedLogger.d(it.result.message)
            }, {
                view.showError("Unable to send forgot password email.")
                SchedLogger.e(it)
            })
            .addTo(compositeDisposable)
    }

    override fun initialEventImport(url: String) {
        hostSelectionInterceptor.host = url
        // launchSchedule is posted to the main dispatcher. The onError callback calls the view
        // directly on whatever thread invokes it.
        dataManager.initialEventImport(view, url, onSuccess = {
            GlobalScope.launch(Dispatchers.Main) {
                view.launchSchedule()
            }
        }, onError = {
            view.showEventConfigError()
        })
    }

    override fun getUserInfo(token: String, url: String) {
        hostSelectionInterceptor.host = url

        schedApi.getUser(token = token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                prefManager.loggedInUser = it.result.toCore()
                // The import starts only after the logged-in user has been saved.
                initialEventImport(url)
            }, {
                // On failure, auth is reset and loading is hidden, with no message sent to the
                // view.
                authManager.resetAuth()
                view.hideLoading()
                SchedLogger.e(it)
            })
            .addTo(compositeDisposable)
    }
}
