/*
 * Builds the networking and serialization stack as singletons: one Moshi instance, one
 * OkHttpClient with a chain of interceptors, and two Retrofit interfaces that share both. Moshi
 * feeds both PrefManager and the Retrofit converters. Each API interface reads its base URL from
 * PrefManager when that singleton is first created. The two API providers differ only in their
 * call adapter: an Rx2 error-handling adapter for SchedApi and a coroutine adapter for
 * SchedCoroutineApi.
 */
package com.ixroro.di.module

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.ixroro.App
import com.ixroro.BuildConfig
import com.ixroro.auth.AuthManager
import com.ixroro.auth.AuthTokenInterceptor
import com.ixroro.data.NullOnEmptyConverterFactory
import com.ixroro.data.PrefManager
import com.ixroro.data.adapter.LocalDateAdapter
import com.ixroro.data.adapter.LocalDateTimeAdapter
import com.ixroro.data.adapter.TimeZoneAdapter
import com.ixroro.di.IgnoreStringForArrays
import com.ixroro.network.ClientInfoRequestInterceptor
import com.ixroro.network.ErrorInterceptor
import com.ixroro.network.HeaderRequestInterceptor
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.Rx2ErrorHandlingCallAdapterFactory
import com.ixroro.network.SchedApi
import com.ixroro.network.SchedCoroutineApi
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(
    includes = [
        LocalDataSourceModule::class,
        RemoteDatasourceModule::class,
    ]
)
class DataModule {
    @Provides
    @Singleton
    fun picasso(context: Context): Picasso = Picasso.with(context)

    /**
     * Supplies the extra header pairs for HeaderRequestInterceptor; as provided here the list is
     * empty, not null.
     */
    @Provides
    @Singleton
    fun pairs(): List<Pair<String, String>>? =
        Collections.emptyList()

    @Provides
    @Singleton
    fun clientInfoRequestInterceptor(): ClientInfoRequestInterceptor =
        ClientInfoRequestInterceptor()

    @Provides
    @Singleton
    fun hostSelectionInterceptor(): HostSelectionInterceptor =
        HostSelectionInterceptor()


    @Provides
    @Singleton
    fun errorInterceptor(): ErrorInterceptor = ErrorInterceptor()

    @Provides
    @Singleton
    fun authTokenInterceptor(authManager: AuthManager): AuthTokenInterceptor =
        AuthTokenInterceptor(authManager)

    /**
     * OkHttp runs application interceptors in the order added. Host selection acts on each request
     * first, and logging, added last, sees the request after every other interceptor has changed
     * it. Logging also sees the response before the others do.
     */
    @Provides
    @Singleton
    fun httpClient(
        clientInfoRequestInterceptor: ClientInfoRequestInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor,
        authTokenInterceptor: AuthTokenInterceptor,
        errorInterceptor: ErrorInterceptor,
        pairs: List<Pair<String, String>>?
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(clientInfoRequestInterceptor)
            .addInterceptor(errorInterceptor)
            .addInterceptor(HeaderRequestInterceptor(pairs))
            .addInterceptor(authTokenInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Full request and response bodies are logged only in debug builds; release
                    // builds log nothing.
                    level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                }
            )
            .build()

    @Provides
    @Singleton
    fun moshi(): Moshi {
        val builder = Moshi.Builder()
        // Moshi consults adapters in the order they were added, so these sealed-class factories
        // take precedence over the date, time zone and KotlinJsonAdapterFactory entries added
        // after them.
        App.SealedClassAdapters.SEALED_CLASS_FACTORIES.forEach { sealedClassAdapter ->
            builder.add(sealedClassAdapter)
        }
        return builder.add(LocalDate::class.java, LocalDateAdapter())
            .add(LocalDateTime::class.java, LocalDateTimeAdapter())
            .add(TimeZone::class.java, TimeZoneAdapter())
            .add(IgnoreStringForArrays())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun prefs(context: Context, moshi: Moshi): PrefManager = PrefManager(context, moshi)

    /**
     * Retrofit asks converter factories in order, so NullOnEmptyConverterFactory gets each
     * response body before Moshi does. The base URL is read from prefs once, when this singleton
     * is built.
     */
    @Provides
    @Singleton
    fun schedApi(prefs: PrefManager, httpClient: OkHttpClient, moshi: Moshi): SchedApi {
        return Retrofit.Builder()
            .baseUrl(prefs.baseUrl)
            .client(httpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(Rx2ErrorHandlingCallAdapterFactory.create())
            .build()
            .create(SchedApi::class.java)
    }


    /**
     * Same converters and client as schedApi, but calls are adapted for coroutines instead of Rx.
     * The base URL is likewise read once at creation.
     */
    @Provides
    @Singleton
    fun schedCoroutineApi(prefs: PrefManager, httpClient: OkHttpClient, moshi: Moshi): SchedCoroutineApi {
        return Retrofit.Builder()
            .baseUrl(prefs.baseUrl)
            .client(httpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(SchedCoroutineApi::class.java)
    }
}
