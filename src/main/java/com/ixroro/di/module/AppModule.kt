/*
 * Dagger module that hands out the Application as the Context and builds each analytics object
 * once. Because it includes DataModule, any component using it gets the data bindings too.
 */
package com.ixroro.di.module

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixroro.analytics.AnalyticsManager
import com.ixroro.analytics.GaManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DataModule::class])
class AppModule(private val application: Application) {
    @Provides
    @Singleton
    fun context(): Context = application

    @Provides
    @Singleton
    fun gaManager(): GaManager = GaManager()

    /**
     * getInstance returns Firebase's process-wide instance for the given context.
     */
    @Provides
    @Singleton
    fun firebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun analyticsManager(gaManager: GaManager, firebaseAnalytics: FirebaseAnalytics): AnalyticsManager =
        AnalyticsManager(gaManager, firebaseAnalytics)
}
