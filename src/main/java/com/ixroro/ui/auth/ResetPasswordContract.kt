/*
 * Pairs the reset-password screen with its presenter, which takes a username or an email.
 */
package com.ixroro.ui.auth

import com.ixroro.ui.base.BaseView

interface ResetPasswordContract {

    interface View : BaseView {
        fun showMessage(message: String?)
    }

    interface Presenter {
        fun forgotPassword(username: String? = null, email: String? = null)
        fun onDestroy()
    }
}
