/*
 * Dagger component, scoped @ForActivity, that injects UserDetailActivity from UserDetailModule and
 * the bindings AppComponent exposes.
 */
package com.ixroro.ui.user.detail

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [UserDetailModule::class])
interface UserDetailComponent {

    fun inject(activity: UserDetailActivity)
}
