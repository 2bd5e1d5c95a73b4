package com.ixroro.ui.auth

import dagger.Module
import dagger.Provides

@Module
class AuthenticationModule(val activity: AuthenticationActivity) {

    @Provides
    fun activity(): AuthenticationActivity {
        return activity
    }

    @Provides
    fun view(): AuthenticationContract.View {
        return activity
    }
}
