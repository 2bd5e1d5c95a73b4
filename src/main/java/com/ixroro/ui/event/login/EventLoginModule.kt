/*
 * Binds the activity passed in as the event login screen's view.
 */
package com.ixroro.ui.event.login

import dagger.Module
import dagger.Provides

@Module
class EventLoginModule(val activity: EventLoginActivity) {

    @Provides
    fun view(): EventLoginContract.View {
        return activity
    }
}
