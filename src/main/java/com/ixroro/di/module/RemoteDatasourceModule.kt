/*
 * Binds one RemoteConfigDatasource built on the shared coroutine API client, so each injection
 * point in the singleton scope gets the same instance.
 */
package com.ixroro.di.module

import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.network.SchedCoroutineApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RemoteDatasourceModule {
    @Provides
    @Singleton
    fun remoteConfigDatasource(schedCoroutineApi: SchedCoroutineApi): RemoteConfigDatasource = RemoteConfigDatasource(schedCoroutineApi)
}
