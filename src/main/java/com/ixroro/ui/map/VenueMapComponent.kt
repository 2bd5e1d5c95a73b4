/*
 * Dagger component that injects VenueMapActivity from AppComponent's bindings; VenueMapModule adds
 * none.
 */
package com.ixroro.ui.map

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [VenueMapModule::class])
interface VenueMapComponent {

    fun inject(activity: VenueMapActivity)
}
