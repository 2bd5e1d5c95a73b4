/*
 * Binds the activity passed in as the schedule screen's view.
 */
package com.ixroro.ui.schedule

import dagger.Module
import dagger.Provides

@Module
class ScheduleModule(val activity: ScheduleActivity) {

    @Provides
    fun view(): ScheduleContract.View {
        return activity
    }
}
