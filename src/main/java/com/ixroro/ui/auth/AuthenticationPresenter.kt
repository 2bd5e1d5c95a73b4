/*
 * Presenter for the login, sign-up, user-lookup and password-reset screens, built on RxJava calls
 * to SchedApi. login and signUp run their requests on the io scheduler and deliver the result on
 * the main thread to a SignUpSingle, which is handed this presenter, the view and the stored-state
 * managers. getUserInfo saves the fetched user, reports it to analytics and then starts the
 * initial event import, which ends by opening the account screen or showing an error. Every
 * subscription goes into one CompositeDisposable, which onDestroy releases.
 */
package com.ixroro.ui.auth

import com.ixroro.SchedLogger
import com.ixroro.analytics.AnalyticsManager
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.data.auth.SignUpResponse
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.manager.DataManager
import com.ixroro.model.Config
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.SchedApi
import com.ixroro.rx.observable.SignUpSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthenticationPresenter @Inject constructor(
    private val view: AuthenticationContract.View,
    private val schedApi: SchedApi,
    private val prefManager: PrefManager,
    private val analyticsManager: AnalyticsManager,
    private val authManager: AuthManager,
    private val hostSelectionInterceptor: HostSelectionInterceptor,
    private val dataManager: DataManager
) : AuthenticationContract.Presenter {

    /**
     * Collects each subscription made in this class so that onDestroy can release all of them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun login(email: String, password: String) {
        // Passes null to the interceptor before the sign-in request is made, the same step signUp
        // takes before its own sign-in.
        hostSelectionInterceptor.setHost(null)
        // doOnError hides the loading state on the main thread before the error reaches the
        // SignUpSingle.
        schedApi
            .signIn(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { _ -> view.hideLoading() }
            .subscribeWith(
                SignUpSingle(
                    prefManager,
                    authManager,
                    hostSelectionInterceptor,
                    email,
                    view,
                    this)
            )
            .addTo(compositeDisposable)
    }

    override fun signUp(fullName: String, email: String, password: String) {
        schedApi
            .signUp(fullName, email, password)
            .flatMap { response: SignUpResponse ->
                hostSelectionInterceptor.setHost(null)
                // Signs in with the username and password from the sign-up response, not with the
                // typed values, so both calls form one Single and a failure in either reaches
                // doOnError.
                schedApi.signIn(response.result.username, response.result.password)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                view.hideLoading()
            }
            .subscribeWith(
                SignUpSingle(
                    prefManager,
                    authManager,
                    hostSelectionInterceptor,
                    email,
                    view,
                    this)
            )
            .addTo(compositeDisposable)
    }

    override fun getUserInfo(email: String, token: String) {
        // There is no observeOn here, so both callbacks run on an io thread; getInitialData moves
        // to the main dispatcher itself before touching the view.
        val disposable =
            schedApi
                .getUser(token = token)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        val loggedInUser = response.result.toCore()
                        // The user is stored and sent to analytics before the import starts, so
                        // both happen even if the import fails.
                        prefManager.loggedInUser = loggedInUser
                        analyticsManager.updateUser(loggedInUser)

                        getInitialData(email)
                    },
                    { error ->
                        authManager.resetAuth()
                        // On failure the stored auth is reset and loading is hidden, and the
                        // import never starts.
                        view.hideLoading()
                        SchedLogger.e(error)
                    })
        disposable.addTo(compositeDisposable)
    }

    override fun forgotPassword(username: String?, email: String?) {
        val disposable =
            schedApi.forgotPassword(username, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view.showMessage(response.result.message)
                        SchedLogger.d(response.result.message)
                    },
                    { error ->
                        view.hideLoading()
                        // A fixed message is shown to the user, while the real error goes only to
                        // the log.
                        view.showError("Unable to send forgot password email.")
                        SchedLogger.e(error)
                    })

        disposable.addTo(compositeDisposable)
    }

    override fun onDestroy() = compositeDisposable.disposeIfNeeded()

    private fun getInitialData(email: String) {
        // The stored update time is set to zero before the import is requested with the saved base
        // URL.
        prefManager.lastUpdateTime = 0
        // Both callbacks switch to the main dispatcher before touching the view.
        dataManager.initialEventImport(view, prefManager.baseUrl, {
            GlobalScope.launch(Dispatchers.Main) {
                view.launchMyAccount()
            }
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                view.showError("Unable to load $email information.")
            }
        })
    }

    /**
     * Returns whatever config PrefManager holds, or null when none is stored.
     */
    fun getConfig(): Config? = prefManager.config
}
