/*
 * Dagger module that offers the ProfileActivity it holds as ProfileContract.View.
 */
package com.ixroro.ui.user.profile

import dagger.Module
import dagger.Provides

@Module
class ProfileModule(val activity: ProfileActivity) {

    @Provides
    fun view(): ProfileContract.View {
        return activity
    }
}
