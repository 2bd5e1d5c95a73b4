/*
 * Dagger component, scoped @ForActivity, that injects TwitterActivity from TwitterModule and the
 * bindings AppComponent exposes.
 */
package com.ixroro.ui.twitter

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [TwitterModule::class])
interface TwitterComponent {

    fun inject(activity: TwitterActivity)
}
