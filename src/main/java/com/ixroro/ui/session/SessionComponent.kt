/*
 * Dagger component, scoped @ForActivity, that injects SessionActivity from SessionModule and the
 * bindings AppComponent exposes.
 */
package com.ixroro.ui.session

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [SessionModule::class])
interface SessionComponent {

    fun inject(activity: SessionActivity)
}
