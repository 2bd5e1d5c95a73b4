/*
 * Dagger component that injects WebViewActivity, taking bindings from AppComponent and the empty
 * WebViewModule.
 */
package com.ixroro.ui.account

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [WebViewModule::class])
interface WebViewComponent {

    fun inject(activity: WebViewActivity)
}
