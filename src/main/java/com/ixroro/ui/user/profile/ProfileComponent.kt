/*
 * Dagger component, scoped @ForActivity, that injects ProfileActivity from ProfileModule and the
 * bindings AppComponent exposes.
 */
package com.ixroro.ui.user.profile

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [ProfileModule::class])
interface ProfileComponent {

    fun inject(activity: ProfileActivity)
}
