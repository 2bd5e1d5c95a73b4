/*
 * A Dagger component scoped ForActivity that combines AppComponent's bindings with
 * NotificationModule to fill NotificationActivity's injected fields.
 */
package com.ixroro.ui.notification

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [NotificationModule::class])
interface NotificationComponent {

    fun inject(activity: NotificationActivity)
}
