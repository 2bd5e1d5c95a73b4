/*
 * Dagger module that offers the UserDetailActivity it holds as UserDetailContract.View.
 */
package com.ixroro.ui.user.detail

import dagger.Module
import dagger.Provides

@Module
class UserDetailModule(val activity: UserDetailActivity) {

    @Provides
    fun view(): UserDetailContract.View {
        return activity
    }
}
