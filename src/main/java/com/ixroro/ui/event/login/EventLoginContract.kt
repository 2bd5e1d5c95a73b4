/*
 * Pairs the event login screen with its presenter: sign-in, enterPasswall, reset requests, the
 * first event import and user info lookup by token.
 */
package com.ixroro.ui.event.login

import com.ixroro.ui.base.BaseView

interface EventLoginContract {

    interface View : BaseView {
        fun initialEventImport()
        fun getUserInfo(token: String)
        fun showEventConfigError()
    }

    interface Presenter {
        fun signIn(email: String, password: String)
        fun enterPasswall(base: String, password: String)
        fun forgotPassword(username: String? = null, email: String? = null)
        fun initialEventImport(url: String)
        fun getUserInfo(token: String, url: String)
    }
}
