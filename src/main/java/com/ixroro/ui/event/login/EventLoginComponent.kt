/*
 * Dagger component that injects EventLoginActivity, combining AppComponent's bindings with the
 * view bound by EventLoginModule.
 */
package com.ixroro.ui.event.login

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [EventLoginModule::class])
interface EventLoginComponent {

    fun inject(activity: EventLoginActivity)
}
