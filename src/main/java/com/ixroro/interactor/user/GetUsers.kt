/*
 * Fetches people from the remote config datasource for the current list of user types. It wraps
 * the two maps it gets back, one keyed by username and one grouping people by role, in a Response.
 * Datasource errors pass through unchanged as the Left.
 */
package com.ixroro.interactor.user

import arrow.core.Either
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.Interactor
import com.ixroro.model.Person
import com.ixroro.model.UserType
import javax.inject.Inject

/**
 * Gets the users, keyed by username and by role, to send to the presentation layer.
 */
class GetUsers @Inject constructor(
    private val remote: RemoteConfigDatasource,
) : Interactor<GetUsers.Request, GetUsers.GetUsersError, GetUsers.Response> {
    /**
     * Mutable so a caller can narrow the searched types before calling execute, which reads the
     * list at call time.
     */
    var userTypesToSearchFor: List<UserType> = RemoteConfigDatasource.typesToSearchFor

    override suspend fun execute(request: Request): Either<GetUsersError, Response> =
        remote.getUsers(userTypesToSearchFor)
            .map { (usernameMap, roleMap) ->
                Response(usernameMap, roleMap)
            }

    object Request : Interactor.Request
    data class Response(
        val usernameMap: Map<String, Person>,
        val roleMap: Map<String, List<Person>>
    ) : Interactor.Response

    sealed class GetUsersError {
        data class ApiError(val throwable: Throwable) : GetUsersError()
        object Unknown : GetUsersError()
    }
}
