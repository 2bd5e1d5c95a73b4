/*
 * Hands Dagger the activity this module was built with as the list View.
 */
package com.ixroro.ui.user.list

import dagger.Module
import dagger.Provides

@Module
class UserListModule(val activity: UserListActivity) {

    @Provides
    fun view(): UserListContract.View {
        return activity
    }
}
