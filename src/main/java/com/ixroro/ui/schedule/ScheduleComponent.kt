/*
 * Dagger component that injects ScheduleActivity from AppComponent's bindings plus the view bound
 * by ScheduleModule.
 */
package com.ixroro.ui.schedule

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [ScheduleModule::class])
interface ScheduleComponent {

    fun inject(activity: ScheduleActivity)
}
