/*
 * Dagger component, scoped @ForActivity, that injects SplashActivity from SplashModule and the
 * bindings AppComponent exposes.
 */
package com.ixroro.ui.splash

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [SplashModule::class])
interface SplashComponent {

    fun inject(activity: SplashActivity)
}
