/*
 * Binds the activity passed in as the reset-password screen's view.
 */
package com.ixroro.ui.auth

import dagger.Module
import dagger.Provides

@Module
class ResetPasswordModule(val activity: ResetPasswordActivity) {

    @Provides
    fun view(): ResetPasswordContract.View {
        return activity
    }
}
