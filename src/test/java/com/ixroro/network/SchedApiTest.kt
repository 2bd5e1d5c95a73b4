/*
 * Calls App.component()'s SchedApi directly against StandInServer. Signing in by email returns a
 * token, and user/get with that token gives back the username. A wrong password surfaces as a
 * RetrofitException whose parsed errorResponse carries a status and a message.
 */
package com.ixroro.network

import com.ixroro.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Sign-in through App.component()'s SchedApi, and the error body a refused call carries (My Account shows its message). */
@RunWith(RobolectricTestRunner::class)
class SchedApiTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    private val api get() = App.component().schedApi()
    private val hosts get() = App.component().hostSelectionInterceptor()

    /**
     * Runs call and returns the RetrofitException it throws. A normal return ends in the
     * AssertionError, and any other exception type propagates.
     */
    private fun failure(call: () -> Any): RetrofitException =
        try { call(); throw AssertionError("no error") } catch (e: RetrofitException) { e }

    @Test
    fun signInAndWrongPassword() {
        // Clears any event host before signing in, the same way signIn in TestSupport does.
        hosts.host = null
        val token = api.signIn("jane@example.org", "jane-pass").blockingGet().result.token
        assertEquals("jane", api.getUser(token = token).blockingGet().result.username)
        val wrong = failure { api.signIn("jane", "nope").blockingGet() }
        assertEquals("error" to "Invalid username or password.", wrong.errorResponse?.let { it.status to it.message })
    }
}
