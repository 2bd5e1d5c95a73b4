/*
 * Dagger module that offers the SplashActivity it holds as SplashContract.View.
 */
package com.ixroro.ui.splash

import dagger.Module
import dagger.Provides

@Module
class SplashModule(val activity: SplashActivity) {

    @Provides
    fun view(): SplashContract.View {
        return activity
    }
}
