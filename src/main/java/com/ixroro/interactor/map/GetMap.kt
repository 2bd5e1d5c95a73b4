/*
 * Loads a GeoMap from the remote datasource for the given context string and wraps a successful
 * result in a Response, with nested request, response and error types.
 */
package com.ixroro.interactor.map

import arrow.core.Either
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.Interactor
import com.ixroro.model.GeoMap
import javax.inject.Inject

class GetMap @Inject constructor(private val remote: RemoteConfigDatasource) :
    Interactor<GetMap.Request, GetMap.GetMapError, GetMap.Response> {
    data class Request(val context: String) : Interactor.Request
    data class Response(val map: GeoMap) : Interactor.Response

    sealed class GetMapError {
        object Unknown : GetMapError()
        data class ApiError(val throwable: Throwable) : GetMapError()
    }

    /**
     * Left results pass through untouched, while a Right's value (b) becomes the Response map.
     */
    override suspend fun execute(request: Request) =
        when (val map = remote.getMap(request.context)) {
            is Either.Right -> Either.Right(Response(map = map.b))
            is Either.Left -> map
        }
}
