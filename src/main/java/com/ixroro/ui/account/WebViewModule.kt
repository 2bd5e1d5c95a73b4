package com.ixroro.ui.account

import dagger.Module
import dagger.Provides

@Module
class WebViewModule(val activity: WebViewActivity) {

    @Provides
    fun activity(): WebViewActivity {
        return activity
    }
}
