package com.ixroro.ui.event.login

import dagger.Module
import dagger.Provides

@Module
class EventLoginModule(val activity: EventLoginActivity) {

    @Provides
    fun activity(): EventLoginActivity {
        return activity
    }

    @Provides
    fun view(): EventLoginContract.View {
        return activity
    }
}
