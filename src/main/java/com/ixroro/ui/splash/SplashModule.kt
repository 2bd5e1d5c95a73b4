package com.ixroro.ui.splash

import dagger.Module
import dagger.Provides

@Module
class SplashModule(val activity: SplashActivity) {

    @Provides
    fun activity(): SplashActivity {
        return activity
    }

    @Provides
    fun view(): SplashContract.View {
        return activity
    }
}
