/*
 * Declares the suspend data-source contract the interactors depend on. Each call returns an Either
 * whose left side is the matching interactor's error type and whose right side is the fetched
 * data, so callers branch on failure without catching exceptions.
 */
package com.ixroro.datasource

import arrow.core.Either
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

interface ConfigDatasource {

    suspend fun getMySessions(): Either<GetMySessions.GetMySessionsError, Collection<MySchedResponse.MySchedItem>>

    suspend fun getSessions(): Either<GetSessions.GetSessionsError, Collection<ScheduleResponse.SessionResult>>

    suspend fun getCustomPage(lastUpdatedTime: Long): Either<GetCustomPage.GetCustomPageError, CustomPage>

    suspend fun getMap(context: String): Either<GetMap.GetMapError, GeoMap>

    suspend fun getEventConfig(lastUpdatedTime: Long): Either<GetConfig.GetConfigError, Config>

    /**
     * Right holds two views of the same people: one map keyed by a single string per person, and
     * one that groups lists of people under a string key.
     */
    suspend fun getUsers(userTypesToSearchFor: List<UserType>): Either<GetUsers.GetUsersError, Pair<Map<String, Person>, Map<String, List<Person>>>>
}
