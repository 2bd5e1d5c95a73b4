/*
 * Dagger component for the account screen, built on AppComponent's bindings plus MyAccountModule,
 * that injects MyAccountActivity.
 */
package com.ixroro.ui.account

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [MyAccountModule::class])
interface MyAccountComponent {

    fun inject(activity: MyAccountActivity)
}
