/*
 * Dagger component that injects GoogleMapActivity using AppComponent's bindings.
 */
package com.ixroro.ui.map

import com.ixroro.App
import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [GoogleMapModule::class])
interface GoogleMapComponent {

    fun inject(activity: GoogleMapActivity)

    companion object {
        // The empty module needs no instance, so the builder takes only App.component().
        fun create(): GoogleMapComponent = DaggerGoogleMapComponent.builder().appComponent(App.component()).build()
    }
}
