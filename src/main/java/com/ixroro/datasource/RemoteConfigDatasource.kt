/*
 * Implements the data-source contract over the Sched coroutine API. Every method starts a request,
 * awaits its deferred result and converts it where needed, and any exception raised while awaiting
 * or converting becomes the interactor's ApiError on the left. getEventConfig also rejects a
 * config whose status is Unknown. getUsers sends one request per role, waits for all of them and
 * merges the replies into lookup maps by username and by role.
 */
package com.ixroro.datasource

import arrow.core.Either
import arrow.core.Left
import arrow.core.Right
import com.ixroro.data.schedule.MySchedResponse
import com.ixroro.data.schedule.ScheduleResponse
import com.ixroro.interactor.config.GetConfig
import com.ixroro.interactor.map.GetMap
import com.ixroro.interactor.page.GetCustomPage
import com.ixroro.interactor.session.GetMySessions
import com.ixroro.interactor.session.GetSessions
import com.ixroro.interactor.user.GetUsers
import com.ixroro.model.Config
import com.ixroro.model.CustomPage
import com.ixroro.model.GeoMap
import com.ixroro.model.Person
import com.ixroro.model.UserType
import com.ixroro.network.SchedCoroutineApi
import javax.inject.Inject
import kotlinx.coroutines.awaitAll

class RemoteConfigDatasource @Inject constructor(
    private val schedCoroutineApi: SchedCoroutineApi
) : ConfigDatasource {

    companion object {
        /**
         * Seven distinct user types held in a shared companion list and exposed as a read-only
         * List.
         */
        val typesToSearchFor: List<UserType> = mutableListOf(
            UserType.Attendee,
            UserType.Volunteer,
            UserType.Exhibitor,
            UserType.Moderator,
            UserType.Artist,
            UserType.Speaker,
            UserType.Sponsor
        )
    }

    override suspend fun getMySessions(): Either<GetMySessions.GetMySessionsError, Collection<MySchedResponse.MySchedItem>> {
        // Only the await sits inside the try, so a failure surfaced while awaiting the reply
        // becomes ApiError.
        val mySessions = schedCoroutineApi.getMySessions()
        return try {
            Right(mySessions.await().result)
        } catch (e: Exception) {
            Left(GetMySessions.GetMySessionsError.ApiError(e))
        }
    }

    override suspend fun getSessions(): Either<GetSessions.GetSessionsError, Collection<ScheduleResponse.SessionResult>> {
        val sessions = schedCoroutineApi.getSessions()
        return try {
            Right(sessions.await().result)
        } catch (e: Exception) {
            Left(GetSessions.GetSessionsError.ApiError(e))
        }
    }

    override suspend fun getCustomPage(lastUpdatedTime: Long): Either<GetCustomPage.GetCustomPageError, CustomPage> {
        val customPage = schedCoroutineApi.getCustomPage(lastUpdatedTime)
        return try {
            Right(customPage.await().result.toCore())
        } catch (e: Exception) {
            Left(GetCustomPage.GetCustomPageError.ApiError(e))
        }
    }

    override suspend fun getMap(context: String): Either<GetMap.GetMapError, GeoMap> {
        val map = schedCoroutineApi.getMap(context = context)
        return try {
            Right(map.await().toCore())
        } catch (e: Exception) {
            Left(GetMap.GetMapError.ApiError(e))
        }
    }

    override suspend fun getEventConfig(lastUpdatedTime: Long): Either<GetConfig.GetConfigError, Config> {
        val eventConfig = schedCoroutineApi.getEventConfig(lastUpdatedTime)
        // The try also covers toCore, so a reply that fails conversion is reported as ApiError,
        // not Unknown.
        val config = try {
            eventConfig.await().result.toCore()
        } catch (e: Exception) {
            return Left(GetConfig.GetConfigError.ApiError(e))
        }
        // A parsed config is returned only for Updated or Unchanged status; Unknown maps to the
        // Unknown error, which carries no exception.
        return when (config.status) {
            is Config.Status.Updated,
            Config.Status.Unchanged -> Right(config)
            is Config.Status.Unknown -> Left(GetConfig.GetConfigError.Unknown)
        }
    }

    override suspend fun getUsers(userTypesToSearchFor: List<UserType>): Either<GetUsers.GetUsersError, Pair<Map<String, Person>, Map<String, List<Person>>>> {
        // associateBy keeps one deferred per role, the last one listed. awaitAll throws on the
        // first failed fetch, which gives Left.
        val allUserFetches = try {
            userTypesToSearchFor.associateBy(
                keySelector = { it.role },
                valueTransform = { schedCoroutineApi.getPeopleAsync(role = it.role, fields = it.fields) }
            ).values.awaitAll()
        } catch (e: Exception) {
            return Left(GetUsers.GetUsersError.ApiError(e))
        }

        // Keyed by username, so a person returned by two role fetches keeps the copy from the
        // later fetch, because associateBy's values and awaitAll's results follow the input list's
        // order.
        val peopleIndexedByID = HashMap<String,Person>()
        val peopleIndexedByRole = HashMap<String, ArrayList<Person>>()
        for (roleResponse in allUserFetches) {

            val people = roleResponse.result

            for (person in people) {
                val transformedPerson = person.toCore()

                peopleIndexedByID[transformedPerson.username] = transformedPerson

                // The list is created for the first person with a given role, so the add below
                // always finds it; grouping uses the converted person's own role, not the role
                // that was requested.
                if (!peopleIndexedByRole.containsKey(transformedPerson.role)) {
                    peopleIndexedByRole[transformedPerson.role] = ArrayList()
                }

                peopleIndexedByRole[transformedPerson.role]?.add(transformedPerson)
            }
        }

        // An empty role list awaits nothing and yields Right with two empty maps.
        return Right(Pair(peopleIndexedByID, peopleIndexedByRole))
    }
}
