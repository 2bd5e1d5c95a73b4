/*
 * Dagger component, scoped ForActivity, that injects a MapActivity using AppComponent bindings and
 * MapModule provisions.
 */
package com.ixroro.ui.map

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ MapModule::class ])
@ForActivity
interface MapComponent {
  fun inject(activity: MapActivity)
}
