/*
 * Keeps the sign-in state in PrefManager. authenticated stores the email and account token, and
 * isAuthenticated needs both to be non-blank. resetAuth clears them and also clears the user's own
 * session list.
 */
package com.ixroro.auth

import com.ixroro.data.PrefManager
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.model.SessionResult
import javax.inject.Inject

class AuthManager @Inject constructor(private val prefManager: PrefManager) {

    fun authenticated(email: String, accountToken: String) {
        prefManager.email = email
        prefManager.accountToken = accountToken
    }

    fun isAuthenticated() = (prefManager.email.isNotNullOrBlank() && prefManager.accountToken.isNotNullOrBlank())

    fun resetAuth() {
        // Runs before it returns, so a sign-in that follows is not cleared by it.
        prefManager.resetAuth()
        prefManager.mySessions = emptyMap()
        // Every cached session is kept but rewritten as NotAttending, so none still shows as
        // joined after sign-out.
        prefManager.sessions = prefManager.sessions.mapValues { entry ->
            entry.value.copy(status = SessionResult.Status.NotAttending)
        }
    }

    fun getEmail() = prefManager.email

    fun getAccountToken() = prefManager.accountToken

    fun getPasswallToken() = prefManager.passwallToken
}
