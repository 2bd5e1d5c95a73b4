/*
 * Dagger component that injects FilterActivity from AppComponent's bindings; FilterModule adds
 * none.
 */
package com.ixroro.ui.filter

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [FilterModule::class])
interface FilterComponent {

    fun inject(activity: FilterActivity)
}
