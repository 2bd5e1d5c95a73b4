/*
 * Dagger component that injects DirectoryActivity, with AppComponent's bindings plus the view
 * bound by DirectoryModule.
 */
package com.ixroro.ui.directory

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [DirectoryModule::class])
interface DirectoryComponent {

    fun inject(activity: DirectoryActivity)
}
