/*
 * Loads session results from the remote config datasource with no parameters and exposes them as
 * an interactor whose success is a Response and whose failure is GetSessionsError.
 */
package com.ixroro.interactor.session

import arrow.core.Either
import com.ixroro.data.schedule.ScheduleResponse
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.Interactor
import javax.inject.Inject

class GetSessions @Inject constructor(
    private val remote: RemoteConfigDatasource
) : Interactor<GetSessions.Request, GetSessions.GetSessionsError, GetSessions.Response> {

    object Request : Interactor.Request

    data class Response(
        val sessions: Collection<ScheduleResponse.SessionResult>
    ) : Interactor.Response

    override suspend fun execute(request: Request): Either<GetSessionsError, Response> {
        // The datasource's Left is forwarded without mapping, which compiles only because it is
        // already typed as GetSessionsError.
        return when (val result = remote.getSessions()) {
            is Either.Right -> Either.Right(Response(result.b))
            is Either.Left -> result
        }
    }

    sealed class GetSessionsError {
        data class ApiError(val throwable: Throwable) : GetSessionsError()
        object Unknown : GetSessionsError()
    }

}
