/*
 * Dagger module that provides the activity passed to its constructor, both as itself and as the
 * contract View.
 */
package com.ixroro.ui.info

import dagger.Module
import dagger.Provides

@Module
class CustomPageModule(val activity: CustomPageActivity) {

    @Provides
    fun activity(): CustomPageActivity {
        return activity
    }

    @Provides
    fun view(): CustomPageContract.View {
        return activity
    }
}
