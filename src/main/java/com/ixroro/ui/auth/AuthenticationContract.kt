/*
 * Pairs the authentication screen with its presenter: the presenter takes credentials and reset
 * requests, and View adds plain messages to BaseView's callbacks.
 */
package com.ixroro.ui.auth

import com.ixroro.ui.base.BaseView

interface AuthenticationContract {

    interface View : BaseView {
        fun showMessage(message: String?)
    }

    interface Presenter {
        fun login(email: String, password: String)
        fun signUp(fullName: String, email: String, password: String)
        fun getUserInfo(email: String, token: String)
        fun forgotPassword(username: String? = null, email: String? = null)
        fun onDestroy()
    }
}
