/*
 * Dagger singleton component built from AppModule. It exposes app-wide objects (context,
 * analytics, image loading, preferences, JSON and both API clients) through accessor methods, so
 * code that is not injected can still fetch the same shared instances.
 */
package com.ixroro.di.component

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixroro.analytics.AnalyticsManager
import com.ixroro.analytics.GaManager
import com.ixroro.data.PrefManager
import com.ixroro.di.module.AppModule
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.SchedApi
import com.ixroro.network.SchedCoroutineApi
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class
    ]
)
interface AppComponent {
    fun context(): Context
    fun gaManager(): GaManager
    fun firebaseAnalytics(): FirebaseAnalytics
    fun analyticsManager(): AnalyticsManager
    fun hostSelectionInterceptor(): HostSelectionInterceptor
    fun picasso(): Picasso
    fun prefs(): PrefManager
    fun moshi(): Moshi
    fun schedApi(): SchedApi
    fun schedCoroutineApi(): SchedCoroutineApi
}
