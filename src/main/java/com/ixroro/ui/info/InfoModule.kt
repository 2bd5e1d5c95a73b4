/*
 * Dagger module that provides the given InfoActivity as itself and as the contract View.
 */
package com.ixroro.ui.info

import dagger.Module
import dagger.Provides

@Module
class InfoModule(val activity: InfoActivity) {

    @Provides
    fun activity(): InfoActivity {
        return activity
    }

    @Provides
    fun view(): InfoContract.View {
        return activity
    }
}
