/*
 * A Dagger module that returns the activity it was built with, both as NotificationActivity and as
 * NotificationContract.View.
 */
package com.ixroro.ui.notification

import dagger.Module
import dagger.Provides

@Module
class NotificationModule(val activity: NotificationActivity) {

    @Provides
    fun activity(): NotificationActivity {
        return activity
    }

    @Provides
    fun view(): NotificationContract.View {
        return activity
    }
}
