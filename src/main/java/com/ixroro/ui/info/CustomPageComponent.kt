/*
 * Dagger component scoped @ForActivity that takes app-wide bindings from AppComponent and injects
 * CustomPageActivity.
 */
package com.ixroro.ui.info

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [(AppComponent::class)], modules = [(CustomPageModule::class)])
interface CustomPageComponent {

    fun inject(activity: CustomPageActivity)
}
