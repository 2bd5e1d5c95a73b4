/*
 * Binds the activity passed in as the authentication screen's view.
 */
package com.ixroro.ui.auth

import dagger.Module
import dagger.Provides

@Module
class AuthenticationModule(val activity: AuthenticationActivity) {

    @Provides
    fun view(): AuthenticationContract.View {
        return activity
    }
}
