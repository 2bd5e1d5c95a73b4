/*
 * Dagger component for the event search screen; it takes AppComponent bindings and injects
 * EventSearchActivity.
 */
package com.ixroro.ui.event.search

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent
import dagger.Component

@ForActivity
@Component(modules = [EventSearchModule::class], dependencies = [AppComponent::class])
interface EventSearchComponent {

    fun inject(activity: EventSearchActivity)
}
