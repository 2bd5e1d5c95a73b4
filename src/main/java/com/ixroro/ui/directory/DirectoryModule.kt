/*
 * Binds the activity passed in as the directory screen's view.
 */
package com.ixroro.ui.directory

import dagger.Module
import dagger.Provides

@Module
class DirectoryModule(val activity: DirectoryActivity) {

    @Provides
    fun view(): DirectoryContract.View {
        return activity
    }
}
