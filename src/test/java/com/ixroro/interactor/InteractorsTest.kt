/*
 * Drives each interactor directly against StandInServer, picking the event by setting the host
 * selection interceptor's host before each call. Every test starts the server before it runs and
 * stops it after. Each interactor is built over a fresh RemoteConfigDatasource on
 * App.component()'s coroutine API. Results come back as Either. On the success path, right()
 * unwraps the value and fails the test if it gets a Left. On the error path, the Left is cast to
 * the interactor's ApiError and the HTTP status is read from the wrapped HttpException.
 */
package com.ixroro.interactor

import arrow.core.Either
import com.ixroro.App
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.config.GetConfig
import com.ixroro.interactor.map.GetMap
import com.ixroro.interactor.page.GetCustomPage
import com.ixroro.interactor.session.GetMySessions
import com.ixroro.interactor.session.GetSessions
import com.ixroro.interactor.user.GetUsers
import com.ixroro.model.Config
import com.ixroro.model.SessionResult
import com.ixroro.signIn
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import retrofit2.HttpException
import server.StandInServer

/** The interactors as the screen components build them, over App.component()'s coroutine API. */
@RunWith(RobolectricTestRunner::class)
class InteractorsTest {
    /**
     * StandInServer.start() assigns this before each test, and stop() shuts it down after.
     */
    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    /**
     * Each call makes a new datasource, so two interactors in one test do not share one unless
     * they are built from the same call.
     */
    private fun remote() = RemoteConfigDatasource(App.component().schedCoroutineApi())

    /**
     * This sets the host on the shared component, and it stays set until changed. The order of
     * at() calls in a test therefore decides which event each later execute reaches.
     */
    private fun at(event: String) { App.component().hostSelectionInterceptor().host = "https://$event.events.example" }

    /**
     * A Left fails this cast with ClassCastException, which fails the test.
     */
    private fun <R> Either<*, R>.right(): R = (this as Either.Right).b

    /**
     * This only works when the interactor wrapped an HttpException; any other throwable fails the
     * cast.
     */
    private fun Throwable.code() = (this as HttpException).code()

    /** [value] written to an object stream and read back, as a Serializable extra is. */
    private fun <T> roundTrip(value: T): T {
        // use closes the ObjectOutputStream before toByteArray runs, which flushes its buffered
        // block data into the bytes.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        // readObject returns Any, so the cast to T is unchecked; it holds here because the same
        // value went in.
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
    }

    @Test
    fun getConfigUpdatedUnchangedAndError() = runBlocking {
        val getConfig = GetConfig(remote())
        at("conf1")
        // A request with 0 gets the full config, marked Updated.
        val config = getConfig.execute(GetConfig.Request(0)).right().config
        assertEquals(Config.Status.Updated, config.status)
        assertEquals(listOf("conf1", "https://conf1.events.example", "1916000000"), listOf(config.confId, config.baseUrl, "${config.lastModified}"))
        // Each type is flattened to its name, sortOrder, color and subtype names, so one string
        // checks both order and contents. A type with no subtypes prints as [].
        assertEquals(listOf("Talk 1 #3366CC [Keynote, Lightning]", "Workshop 2 #2E9E5B [Beginner, Advanced]", "Social 3 #E07A1F []"),
            config.types.map { "${it.name} ${it.sortOrder} ${it.color} ${it.subtypes.map { s -> s.name }}" })
        assertTrue(config.showGeoMap && config.showCustomPage && config.showTwitter)
        // Passing back the config's own lastModified value gives Unchanged.
        assertEquals(Config.Status.Unchanged, getConfig.execute(GetConfig.Request(1916000000)).right().config.status)
        at("conf2") // invite-only, nobody signed in
        // Signed out, conf2 refuses the config with 403. The interactor returns this as a Left
        // holding an ApiError rather than throwing.
        val error = (getConfig.execute(GetConfig.Request(0)) as Either.Left).a
        assertEquals(403, (error as GetConfig.GetConfigError.ApiError).throwable.code())
    }

    @Test
    fun sessionsAndMySessionsAfterSignIn() = runBlocking {
        at("conf1")
        val sessions = GetSessions(remote()).execute(GetSessions.Request).right().sessions
        // There are nine sessions, s101 to s109, in that order.
        assertEquals((101..109).map { "s$it" }, sessions.map { it.id })
        val keynote = sessions.first().toCore()
        // toCore after a serialization round trip must equal toCore of the original, so the
        // session result can travel as a Serializable extra.
        assertEquals(keynote, roundTrip(sessions.first()).toCore())
        assertEquals(listOf("Talk"), keynote.eventType.toList())
        assertEquals(listOf(1, 258, 0), listOf(keynote.eventTypeSort, keynote.availableSeats, keynote.artists.size))
        assertEquals(listOf("Keynote"), keynote.eventSubtype.toList())
        assertEquals(LocalDate.of(2030, 10, 1), keynote.sortDate)
        assertEquals(SessionResult.SeatStatus.Free, keynote.seatStatus)
        assertEquals(listOf("ana"), keynote.speakers.map { it.username })
        assertEquals("Level: All levels", keynote.sessionCustomFields.first().let { "${it.name}: ${it.value}" })

        val getMySessions = GetMySessions(remote())
        // Before anyone signs in, my sessions is refused with 403.
        val signedOut = (getMySessions.execute(GetMySessions.Request) as Either.Left).a
        assertEquals(403, (signedOut as GetMySessions.GetMySessionsError.ApiError).throwable.code())
        // signIn clears the interceptor's host, so the event host has to be set again before the
        // next interactor call.
        signIn("jane", "jane-pass")
        at("conf1")
        // Each converted session is round-tripped as well, to check that the core form serializes.
        val mine = getMySessions.execute(GetMySessions.Request).right().sessions.map { roundTrip(it.toCore()) }
        assertEquals(listOf("s101 jane", "s104 jane"), mine.map { "${it.id} ${it.username}" })
    }

    @Test
    fun getUsersGivesLeftWhenARoleCannotBeFetched() = runBlocking {
        // One role that cannot be fetched is enough to make the whole result a Left. Here every
        // role fails, and the Left carries the 403.
        at("conf2") // invite-only, nobody signed in: every role answers 403
        val error = (GetUsers(remote()).execute(GetUsers.Request) as Either.Left).a
        assertEquals(403, (error as GetUsers.GetUsersError.ApiError).throwable.code())
    }

    @Test
    fun sessionAndVenueMapsAndCustomPage() = runBlocking {
        at("conf1")
        val getMap = GetMap(remote())
        // The request string picks the map. The sessions map has one feature per session, with the
        // same ids and order as the session list.
        val sessions = getMap.execute(GetMap.Request("sessions")).right().map
        assertEquals((101..109).map { "s$it" }, sessions.features.map { it.id })
        assertEquals("9:00am-10:00am", sessions.features.first().displayTime)
        // The delta is 0.0, so the latitude must match exactly.
        assertEquals(52.3731, sessions.center.latitude, 0.0)
        val venues = getMap.execute(GetMap.Request("venues")).right().map
        assertTrue(venues.features.map { it.id }.contains("Main Hall"))
        assertEquals(4, venues.features.size)

        val getCustomPage = GetCustomPage(remote())
        val page = getCustomPage.execute(GetCustomPage.Request(0)).right().customPage
        assertEquals(listOf("changed", "Getting there"), listOf(page.status, page.caption))
        assertTrue(page.content.contains("Central Station"))
        // Passing 1915000000 back as the request value turns the page status from changed to
        // unchanged.
        assertEquals("unchanged", getCustomPage.execute(GetCustomPage.Request(1915000000)).right().customPage.status)

        at("conf0") // no map there
        // conf0 has no map, so GetMap answers with a Left; the kind of error is not checked.
        assertTrue(getMap.execute(GetMap.Request("sessions")) is Either.Left)
    }
}
