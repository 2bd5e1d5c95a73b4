/*
 * Loads MySchedItem entries from the remote config datasource; the request carries no data, so a
 * single Request object serves every call.
 */
package com.ixroro.interactor.session

import arrow.core.Either
import com.ixroro.data.schedule.MySchedResponse
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.Interactor
import javax.inject.Inject

class GetMySessions @Inject constructor(
    private val remote: RemoteConfigDatasource
) : Interactor<GetMySessions.Request, GetMySessions.GetMySessionsError, GetMySessions.Response> {

    object Request : Interactor.Request

    data class Response(
        val sessions: Collection<MySchedResponse.MySchedItem>
    ) : Interactor.Response

    override suspend fun execute(request: Request): Either<GetMySessionsError, Response> {
        // Right values become a Response; the Left is returned unchanged, so the datasource must
        // already use GetMySessionsError for its failures.
        return when (val result = remote.getMySessions()) {
            is Either.Right -> Either.Right(Response(result.b))
            is Either.Left -> result
        }
    }

    sealed class GetMySessionsError {
        data class ApiError(val throwable: Throwable) : GetMySessionsError()
        object Unknown : GetMySessionsError()
    }

}
