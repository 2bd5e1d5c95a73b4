/*
 * Observer for a sign-in Single. Success records the email and token with AuthManager and asks the
 * presenter for the user's info. Failure logs the error, clears auth state and shows a message.
 */
package com.ixroro.rx.observable

import com.ixroro.SchedLogger
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.data.auth.SignInResponse
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.ui.auth.AuthenticationContract
import io.reactivex.observers.DisposableSingleObserver

/**
 * Ends a sign-in (also the one after sign-up): stores the account, points requests back at the
 * event's host and loads the user.
 */
class SignUpSingle(
    private val prefManager: PrefManager,
    private val authManager: AuthManager,
    private val hostSelectionInterceptor: HostSelectionInterceptor,
    private val email: String,
    private val view: AuthenticationContract.View,
    private val presenter: AuthenticationContract.Presenter
) : DisposableSingleObserver<SignInResponse>() {

    override fun onSuccess(response: SignInResponse) {
        authManager.authenticated(email, response.result.token)
        // Both outcomes reset the interceptor's host to the stored base URL, so requests that
        // follow go to the event whether or not sign-in worked. If that value is null, the
        // interceptor stops rewriting hosts.
        hostSelectionInterceptor.host = prefManager.baseUrl
        presenter.getUserInfo(email, response.result.token)
    }

    override fun onError(e: Throwable) {
        SchedLogger.e(e)
        hostSelectionInterceptor.host = prefManager.baseUrl
        authManager.resetAuth()
        view.showError("Please check email and password and try again.")
    }
}
