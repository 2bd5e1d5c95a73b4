/*
 * Runs whole imports and refreshes through a DataManager built by newDataManager against
 * StandInServer, then checks what lands in the component's prefs. importAndWait returns the
 * callbacks that fired, so a lone "done" or "error" is what marks success or failure. The server
 * is started before each test and stopped after it.
 */
package com.ixroro.manager

import com.ixroro.App
import com.ixroro.importAndWait
import com.ixroro.model.SessionResult
import com.ixroro.model.UserType
import com.ixroro.newDataManager
import com.ixroro.signIn
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** J10: the import against the stand-in, with DataManager built as the screen components build it. */
@RunWith(RobolectricTestRunner::class)
class DataManagerTest {
    private lateinit var server: StandInServer

    @Before fun start() { server = StandInServer.start() }
    @After fun stop() = server.stop()

    /**
     * This is a getter, so every access goes through App.component() rather than a reference kept
     * from earlier.
     */
    private val prefs get() = App.component().prefs()

    /**
     * Returns the keys of stored sessions whose status is Attending, read from the sessions map
     * rather than mySessions.
     */
    private fun attending() = prefs.sessions.filterValues { it.status is SessionResult.Status.Attending }.keys

    @Test
    fun importsSignedInThenRefreshesOverAnUnchangedConfig() {
        // Signing in first makes the import fetch the user's own sessions, which is how s101 and
        // s104 become attending.
        signIn("jane", "jane-pass")
        val dataManager = newDataManager()
        assertEquals(listOf("done"), dataManager.importAndWait("https://conf1.events.example"))

        val config = prefs.config!!
        assertEquals("conf1", config.confId)
        // Sessions take their type's color: s101, s103 and s107 carry the three type colors in
        // type order.
        assertEquals(listOf("#3366CC", "#2E9E5B", "#E07A1F"), listOf("s101", "s103", "s107").map { prefs.sessions.getValue(it).colorString })
        assertEquals(9, prefs.sessions.size)
        assertEquals(setOf("s101", "s104"), prefs.mySessions.keys)
        assertEquals(setOf("s101", "s104"), attending())
        assertEquals(listOf("ana", "ben", "chen"), prefs.roleMap.getValue("speaker").map { it.username })
        assertEquals(setOf("attendee", "volunteer", "exhibitor", "moderator", "artist", "speaker", "sponsor"), prefs.roleMap.keys)
        assertEquals("s101", prefs.sessionGeoMap!!.features.first().id)
        assertTrue(prefs.venueGeoMap!!.features.any { it.id == "Main Hall" })
        assertEquals("Getting there", prefs.customPage?.caption)

        // Fresh now, stale only once two hours have passed.
        assertFalse(dataManager.shouldCacheBeRefreshed())
        // Just under two hours old (a minute short) still counts as fresh; a second past two hours
        // counts as stale.
        prefs.lastUpdateTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2) + 60_000
        assertFalse(dataManager.shouldCacheBeRefreshed())
        prefs.lastUpdateTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2) - 1_000
        assertTrue(dataManager.shouldCacheBeRefreshed())

        // A refresh on request: the config is unchanged and stays cached, my sessions are new.
        App.component().schedApi().addSession(sessionId = "s106").blockingGet()
        // The cached config is changed locally. Seeing it unchanged after the refresh shows that
        // an Unchanged config is not written over.
        prefs.config = config.copy(title = "Cached")
        // Passing null runs dataRefresh on the stored event instead of initialEventImport.
        assertEquals(listOf("done"), dataManager.importAndWait(null))
        assertEquals(config.copy(title = "Cached"), prefs.config)
        assertEquals("Getting there", prefs.customPage?.caption)
        assertEquals(9, prefs.sessionGeoMap!!.features.size)
        // The session added on the server just before the refresh now shows up as attending.
        assertEquals(setOf("s101", "s104", "s106"), attending())
        assertFalse(dataManager.shouldCacheBeRefreshed())
    }

    @Test
    fun configErrorHiddenDirectoriesAndRevokedToken() {
        val dataManager = newDataManager()
        // conf2 is invite-only: signed out, its config request fails.
        assertEquals(listOf("error"), dataManager.importAndWait("https://conf2.events.example"))
        // A failed import leaves no config stored.
        assertNull(prefs.config)

        // Once signed in, the same invite-only event imports.
        signIn("lena", "lena-pass")
        assertEquals(listOf("done"), dataManager.importAndWait("https://conf2.events.example"))
        assertEquals("conf2", prefs.config?.confId)
        assertEquals(setOf("speaker", "moderator", "attendee"), prefs.roleMap.keys)
        // conf2 hides its exhibitor and volunteer directories: they are not asked for.
        assertEquals(listOf(UserType.Attendee, UserType.Moderator, UserType.Artist, UserType.Speaker, UserType.Sponsor),
            dataManager.getUsers.userTypesToSearchFor)

        // A revoked account token: my sessions answer 403, so all sessions load, none attended.
        App.component().schedApi().signOut(prefs.accountToken).blockingGet()
        // With the token revoked, my sessions answers 403, yet the import still reports done.
        assertEquals(listOf("done"), newDataManager().importAndWait("https://conf1.events.example"))
        assertEquals(9, prefs.sessions.size)
        assertEquals(emptySet<String>(), attending())
    }
}
