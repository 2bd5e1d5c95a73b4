/*
 * Activity-scoped component that uses AppComponent's bindings and UserListModule's View to fill
 * UserListActivity's injected fields.
 */
package com.ixroro.ui.user.list

import com.ixroro.di.annotation.ForActivity
import com.ixroro.di.component.AppComponent

import dagger.Component

@ForActivity
@Component(dependencies = [AppComponent::class], modules = [UserListModule::class])
interface UserListComponent {

    fun inject(activity: UserListActivity)
}
