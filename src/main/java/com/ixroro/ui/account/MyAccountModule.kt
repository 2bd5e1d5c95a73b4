/*
 * Binds MyAccountContract.View to the activity passed into the module.
 */
package com.ixroro.ui.account

import dagger.Module
import dagger.Provides

@Module
class MyAccountModule(val activity: MyAccountActivity) {

    @Provides
    fun view(): MyAccountContract.View {
        return activity
    }
}
