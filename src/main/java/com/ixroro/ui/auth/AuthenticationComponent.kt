/*
 * Dagger component that injects AuthenticationActivity, combining AppComponent's bindings with the
 * view bound by AuthenticationModule.
 */
package com.ixroro.ui.auth

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [AuthenticationModule::class])
interface AuthenticationComponent {

    fun inject(activity: AuthenticationActivity)
}
