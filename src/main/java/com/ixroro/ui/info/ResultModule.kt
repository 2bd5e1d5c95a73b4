/*
 * Dagger module that provides the ResultActivity instance passed to its constructor.
 */
package com.ixroro.ui.info

import dagger.Module
import dagger.Provides

@Module
class ResultModule(val activity: ResultActivity) {

    @Provides
    fun activity(): ResultActivity {
        return activity
    }
}
