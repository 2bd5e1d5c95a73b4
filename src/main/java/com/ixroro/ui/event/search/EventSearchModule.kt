/*
 * Hands the activity to Dagger both as itself and as the search contract's view.
 */
package com.ixroro.ui.event.search

import dagger.Module
import dagger.Provides

@Module
class EventSearchModule(val activity: EventSearchActivity) {

    @Provides
    fun activity(): EventSearchActivity {
        return activity
    }

    @Provides
    fun view(): EventSearchContract.View {
        return activity
    }
}
