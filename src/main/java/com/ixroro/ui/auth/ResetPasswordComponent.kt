/*
 * Dagger component that injects ResetPasswordActivity from AppComponent's bindings plus the view
 * bound by ResetPasswordModule.
 */
package com.ixroro.ui.auth

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [ResetPasswordModule::class])
interface ResetPasswordComponent {

    fun inject(activity: ResetPasswordActivity)
}
