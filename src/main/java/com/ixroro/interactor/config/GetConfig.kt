/*
 * Fetches event configuration from the remote datasource for a last-modified timestamp and wraps a
 * successful result in a Response, with nested types giving its request, response and error
 * shapes.
 */
package com.ixroro.interactor.config

import arrow.core.Either
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.Interactor
import com.ixroro.model.Config
import javax.inject.Inject

class GetConfig @Inject constructor(private val remote: RemoteConfigDatasource) :
    Interactor<GetConfig.Request, GetConfig.GetConfigError, GetConfig.Response> {
    data class Request(val lastModifiedTime: Long) : Interactor.Request
    data class Response(val config: Config) : Interactor.Response

    sealed class GetConfigError {
        object Unknown : GetConfigError()
        data class ApiError(val throwable: Throwable) : GetConfigError()
    }

    /**
     * A Left from the datasource is returned unchanged, with no mapping here; only a Right's value
     * (b) is rewrapped as a Response.
     */
    override suspend fun execute(request: Request) =
        when (val config = remote.getEventConfig(request.lastModifiedTime)) {
            is Either.Right -> Either.Right(Response(config = config.b))
            is Either.Left -> config
        }
}
