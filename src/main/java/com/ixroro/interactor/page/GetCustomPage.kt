/*
 * Fetches a custom page from the remote config datasource and adapts it to the interactor
 * contract: success is wrapped in a Response, failure passes through unchanged.
 */
package com.ixroro.interactor.page

import arrow.core.Either
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.Interactor
import com.ixroro.model.CustomPage
import javax.inject.Inject

class GetCustomPage @Inject constructor(
    private val remote: RemoteConfigDatasource
) : Interactor<GetCustomPage.Request, GetCustomPage.GetCustomPageError, GetCustomPage.Response> {

    data class Request(
        val lastModifiedTime: Long
    ) : Interactor.Request

    data class Response(
        val customPage: CustomPage
    ) : Interactor.Response

    override suspend fun execute(request: Request): Either<GetCustomPageError, Response> {
        // Returning the Left as is type-checks only because the datasource already reports
        // failures as GetCustomPageError, so no mapping step exists.
        return when (val result = remote.getCustomPage(request.lastModifiedTime)) {
            is Either.Right -> Either.Right(Response(result.b))
            is Either.Left -> result
        }
    }

    sealed class GetCustomPageError {
        data class ApiError(val throwable: Throwable) : GetCustomPageError()
        object Unknown : GetCustomPageError()
    }

}
