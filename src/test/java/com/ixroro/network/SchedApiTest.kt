package com.ixroro.network

import com.ixroro.App
import com.ixroro.R
import com.ixroro.datasource.RemoteConfigDatasource
import com.ixroro.interactor.session.GetSessions
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** The Rx calls the entry screens make, through App.component()'s SchedApi. */
@RunWith(RobolectricTestRunner::class)
class SchedApiTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    private val api get() = App.component().schedApi()
    private val hosts get() = App.component().hostSelectionInterceptor()

    private fun failure(call: () -> Any): RetrofitException =
        try { call(); throw AssertionError("no error") } catch (e: RetrofitException) { e }

    @Test
    fun signInAndWrongPassword() {
        hosts.host = null
        val token = api.signIn("jane@example.org", "jane-pass").blockingGet().result.token
        assertEquals("jane", api.getUser(token = token).blockingGet().result.username)
        val wrong = failure { api.signIn("jane", "nope").blockingGet() }
        assertEquals("error" to "Invalid username or password.", wrong.errorResponse?.let { it.status to it.message })
    }

    @Test
    fun passwallOpensTheEvent() {
        hosts.host = "https://conf3.events.example"
        assertEquals("Incorrect password.", failure { api.validatePasswall("guess").blockingGet() }.errorResponse?.message)
        val token = api.validatePasswall("retreat2030").blockingGet().result.token!!
        App.component().prefs().passwallToken = token // as EventLoginPresenter stores it
        val sessions = runBlocking { GetSessions(RemoteConfigDatasource(App.component().schedCoroutineApi())).execute(GetSessions.Request) }
        assertEquals(listOf("s301", "s302", "s303"), (sessions as arrow.core.Either.Right).b.sessions.map { it.id })
        hosts.host = "https://conf1.events.example" // no passwall there: no token
        assertEquals(null, api.validatePasswall("anything").blockingGet().result.token)
    }

    @Test
    fun appListAndSearch() {
        hosts.host = null
        val apps = api.getAppList(RuntimeEnvironment.getApplication().getString(R.string.appId)).blockingFirst().toCore()
        assertEquals(listOf("conf1", "conf2", "conf3"), apps.current.map { it.id })
        assertEquals(listOf("conf0"), apps.past.map { it.id })
        assertEquals("https://conf3.events.example", apps.current.last().baseUrl)
        assertTrue(apps.current.last().privacy.requiresPasswall)
        val found = api.getEventSearch("conf one").blockingFirst().toCore()
        assertEquals(setOf("Conf One 2030", "Conf One 2025"), found.map { it.title }.toSet())
        assertEquals("conf1.events.example", found.first { it.title == "Conf One 2030" }.baseUrl.host)
        assertTrue(api.getEventSearch("no such event").blockingFirst().toCore().isEmpty())
    }
}
