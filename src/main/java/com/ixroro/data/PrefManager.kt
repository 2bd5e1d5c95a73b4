/*
 * Persists settings, sign-in data and cached event data in one private SharedPreferences file.
 * Scalar values go through small typed get/put helpers. Objects and maps are written as JSON by
 * Moshi on every set and parsed again on every get, so each read pays for a parse and returns
 * newly built objects. Every object getter except customPage catches failures, logs them and falls
 * back to null or an empty map. resetAuth, handleConfigError and deleteAll each clear a different
 * group of keys, while resetApp wipes the whole file once per version threshold.
 */
package com.ixroro.data

import android.content.Context
import android.content.SharedPreferences
import com.github.zafarkhaja.semver.Version
import com.google.firebase.perf.metrics.AddTrace
import com.ixroro.SchedLogger
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.model.AppList
import com.ixroro.model.Config
import com.ixroro.model.CustomPage
import com.ixroro.model.GeoMap
import com.ixroro.model.MySchedItem
import com.ixroro.model.Person
import com.ixroro.model.SessionFilter
import com.ixroro.model.SessionResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance must be able to build adapters for every model stored here; a failure inside
 * a getter's try is logged, but one in a setter or in customPage's getter reaches the caller.
 */
class PrefManager(context: Context, private val moshi: Moshi) {

    companion object {
        const val PREFS_FILENAME = "com.ixroro.prefs"
    }

    /**
     * Every property below reads and writes this one instance, so a value set through it is seen
     * at once by any other reader of the same file.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    /**
     * Callbacks receive key strings equal to the enum constant names below, such as "EMAIL"; the
     * platform holds listeners weakly, so the caller must keep its own reference.
     */
    fun registerPrefListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterPrefListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Clears the account keys and the cached user and zeroes both timestamps; passwallToken,
     * baseUrl and the cached event data are kept, and the session maps are left to
     * AuthManager.resetAuth.
     */
    fun resetAuth() {
        email = ""
        accountToken = ""
        lastUpdateTime = 0L
        lastModifiedTime = 0L
        loggedInUser = null
    }

    /**
     * The default is returned only while the key is missing; after handleConfigError stores an
     * empty string, that empty string is what is read back.
     */
    var baseUrl: String
        get() = getString(Keys.BASE_URL.name, "https://events.example")
        set(value) {
            putString(Keys.BASE_URL.name, value)
        }

    /**
     * AuthManager treats a blank value here or in accountToken as signed out.
     */
    var email: String
        get() = getString(AccountKeys.EMAIL.name, "")
        set(value) {
            putString(AccountKeys.EMAIL.name, value)
        }

    var accountToken: String
        get() = getString(AccountKeys.ACCOUNT_TOKEN.name, "")
        set(value) {
            putString(AccountKeys.ACCOUNT_TOKEN.name, value)
        }

    /**
     * Cleared by deleteAll rather than by resetAuth, so it survives sign-out.
     */
    var passwallToken: String
        get() = getString(AccountKeys.PASSWALL_TOKEN.name, "")
        set(value) {
            putString(AccountKeys.PASSWALL_TOKEN.name, value)
        }

    /**
     * Both timestamps read 0 until stored and are zeroed together by resetAuth and
     * handleConfigError.
     */
    var lastUpdateTime: Long
        get() = getLong(Keys.UPDATE_TIME.name, 0L)
        set(value) {
            putLong(Keys.UPDATE_TIME.name, value)
        }

    var lastModifiedTime: Long
        get() = getLong(Keys.MODIFIED_TIME.name, 0L)
        set(value) {
            putLong(Keys.MODIFIED_TIME.name, value)
        }

    /**
     * None of the reset methods here touches this flag; only resetApp's full clear returns it to
     * false.
     */
    var hasNotification: Boolean
        get() = getBoolean(Keys.NOTIFICATION.name, false)
        set(value) {
            putBoolean(Keys.NOTIFICATION.name, value)
        }

    /**
     * A blank stored string gives null without parsing, and a parse error is logged and also gives
     * null; config, the geo maps, sessionFilter and appList follow the same pattern.
     */
    var loggedInUser: Person?
        @AddTrace(name = "getSavedUser")
        get() = try {
            val savedUser = getString(Keys.LOGGED_IN_USER.name, "")
            if (savedUser.isNotNullOrBlank())
                moshi.adapter(Person::class.java).fromJson(savedUser)
            else
                null
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get logged in user")
            null
        }
        set(value) = putString(Keys.LOGGED_IN_USER.name, moshi.adapter(Person::class.java).toJson(value))

    /**
     * Leaves the account keys and all cached event data in place; only the sync times and baseUrl
     * are reset.
     */
    fun handleConfigError() {
        lastUpdateTime = 0L
        lastModifiedTime = 0L
        baseUrl = ""
    }

    var config: Config?
        @AddTrace(name = "getSavedEventConfig")
        get() = try {
            val savedConfig = getString(Keys.CONFIG.name, "")
            if (savedConfig.isNotNullOrBlank())
                moshi.adapter(Config::class.java).fromJson(savedConfig)
            else
                null
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get EventConfig")
            null
        }
        set(value) = putString(Keys.CONFIG.name, moshi.adapter(Config::class.java).toJson(value))

    /**
     * Map<String, List<Person>> is erased at runtime, so the full type is rebuilt with
     * Types.newParameterizedType; the getter and setter must build the same type for the JSON to
     * read back.
     */
    var roleMap: Map<String, List<Person>>
        @AddTrace(name = "getSavedUsersAsync")
        get() = try {
            val listType = Types.newParameterizedType(List::class.java, Person::class.java)
            val mapType =
                Types.newParameterizedType(Map::class.java, String::class.java, listType)
            val adapter = moshi.adapter<Map<String, List<Person>>>(mapType)
            val savedMap = getString(Keys.ROLE_MAP.name, "")
            if (savedMap.isNotNullOrBlank())
                // A stored JSON null parses to null and becomes an empty map, just as a blank
                // string does.
                adapter.fromJson(savedMap) ?: emptyMap()
            else
                emptyMap()
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get RoleMap Async")
            emptyMap()
        }
        set(value) {
            val listType = Types.newParameterizedType(List::class.java, Person::class.java)
            val mapType =
                Types.newParameterizedType(Map::class.java, String::class.java, listType)
            moshi.adapter<Map<String, List<Person>>>(mapType).toJson(value).let {
                putString(Keys.ROLE_MAP.name, it)
            }
        }

    /**
     * Same scheme as roleMap, but with one Person per key; any failure reads as an empty map.
     */
    var usernameMap: Map<String, Person>
        @AddTrace(name = "getSavedUsernameMap")
        get() = try {
            val mapType =
                Types.newParameterizedType(Map::class.java, String::class.java, Person::class.java)
            val adapter = moshi.adapter<Map<String, Person>>(mapType)
            val savedMap = getString(Keys.USERNAME_MAP.name, "")
            if (savedMap.isNotNullOrBlank())
                adapter.fromJson(savedMap) ?: emptyMap()
            else
                emptyMap()
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get UserMap Async")
            emptyMap()
        }
        set(value) {
            val mapType =
                Types.newParameterizedType(Map::class.java, String::class.java, Person::class.java)
            moshi.adapter<Map<String, Person>>(mapType).toJson(value).let {
                putString(Keys.USERNAME_MAP.name, it)
            }
        }

    /**
     * This getter has no try/catch, so malformed stored JSON throws to the caller instead of
     * giving null.
     */
    var customPage: CustomPage?
        @AddTrace(name = "getSavedCustomPage")
        get() = getString(Keys.CUSTOM_PAGE.name, "").let { if (it.isNotNullOrBlank()) moshi.adapter(CustomPage::class.java).fromJson(it) else null }
        set(value) = putString(Keys.CUSTOM_PAGE.name, moshi.adapter(CustomPage::class.java).toJson(value))

    /**
     * The whole map is parsed on each read, so changing one entry means reading, copying and
     * writing back the full map, as AuthManager.resetAuth does.
     */
    var sessions: Map<String, SessionResult>
        @AddTrace(name = "getSavedSessions")
        get() = try {
            val mapType = Types.newParameterizedType(Map::class.java, String::class.java, SessionResult::class.java)
            val adapter = moshi.adapter<Map<String, SessionResult>>(mapType)
            val savedSessions = getString(Keys.SESSIONS.name, "")
            if (savedSessions.isNotNullOrBlank())
                adapter.fromJson(savedSessions) ?: emptyMap()
            else
                emptyMap()
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get Users")
            emptyMap()
        }
        set(value) {
            val mapType = Types.newParameterizedType(Map::class.java, String::class.java, SessionResult::class.java)
            moshi.adapter<Map<String, SessionResult>>(mapType).toJson(value).let {
                putString(Keys.SESSIONS.name, it)
            }
        }

    /**
     * Gives an empty map on blank or unreadable data, like sessions; cleared by both deleteAll and
     * AuthManager.resetAuth.
     */
    var mySessions: Map<String, MySchedItem>
        @AddTrace(name = "getSavedMySched")
        get() = try {
            val mapType = Types.newParameterizedType(Map::class.java, String::class.java, MySchedItem::class.java)
            val adapter = moshi.adapter<Map<String, MySchedItem>>(mapType)
            val savedSessions = getString(Keys.MY_SESSIONS.name, "")
            if (savedSessions.isNotNullOrBlank())
                adapter.fromJson(savedSessions) ?: emptyMap()
            else
                emptyMap()
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get Users")
            emptyMap()
        }
        set(value) {
            val mapType = Types.newParameterizedType(Map::class.java, String::class.java, MySchedItem::class.java)
            moshi.adapter<Map<String, MySchedItem>>(mapType).toJson(value).let {
                putString(Keys.MY_SESSIONS.name, it)
            }
        }

    /**
     * The session and venue geo maps use separate keys with the same GeoMap adapter.
     */
    var sessionGeoMap: GeoMap?
        @AddTrace(name = "getSavedSessionGeoMap")
        get() = try {
            val savedMap = getString(Keys.SESSION_GEO_MAP.name, "")
            if (savedMap.isNotNullOrBlank())
                moshi.adapter(GeoMap::class.java).fromJson(savedMap)
            else
                null
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get Session GeoMap")
            null
        }
        set(value) {
            putString(Keys.SESSION_GEO_MAP.name, moshi.adapter(GeoMap::class.java).toJson(value))
        }

    var venueGeoMap: GeoMap?
        @AddTrace(name = "getSavedVenueGeoMap")
        get() = try {
            val savedMap = getString(Keys.VENUE_GEO_MAP.name, "")
            if (savedMap.isNotNullOrBlank())
                moshi.adapter(GeoMap::class.java).fromJson(savedMap)
            else
                null
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get Venue GeoMap")
            null
        }
        set(value) {
            putString(Keys.VENUE_GEO_MAP.name, moshi.adapter(GeoMap::class.java).toJson(value))
        }

    var sessionFilter: SessionFilter?
        @AddTrace(name = "getSavedSessionFilter")
        get() = try {
            val savedFilter = getString(Keys.SESSION_FILTER.name, "")
            if (savedFilter.isNotNullOrBlank())
                moshi.adapter(SessionFilter::class.java).fromJson(savedFilter)
            else
                null
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get Session Filter")
            null
        }
        set(value) {
            putString(Keys.SESSION_FILTER.name, moshi.adapter(SessionFilter::class.java).toJson(value))
        }

    /**
     * Stored under WHITE_LABEL_APP_LIST and cleared by neither deleteAll nor resetAuth.
     */
    var appList: AppList?
        @AddTrace(name = "getWhiteLabelAppList")
        get() = try {
            val savedFilter = getString(Keys.WHITE_LABEL_APP_LIST.name, "")
            if (savedFilter.isNotNullOrBlank())
                moshi.adapter(AppList::class.java).fromJson(savedFilter)
            else
                null
        } catch (e: Exception) {
            SchedLogger.e(e, "Unable to get App List")
            null
        }
        set(value) {
            putString(Keys.WHITE_LABEL_APP_LIST.name, moshi.adapter(AppList::class.java).toJson(value))
        }

    /**
     * Each assignment is its own edit and apply; email, accountToken, loggedInUser, baseUrl, both
     * timestamps, hasNotification and appList are kept.
     */
    @AddTrace(name = "deleteAllSavedData")
    fun deleteAll() {
        config = null
        roleMap = emptyMap()
        usernameMap = emptyMap()
        customPage = null
        sessions = emptyMap()
        mySessions = emptyMap()
        sessionGeoMap = null
        venueGeoMap = null
        sessionFilter = null
        passwallToken = ""
    }

    // Clears all stored preferences once if they were last cleared before version 1.8.0
    @AddTrace(name = "resetSpData")
    fun resetApp() {
        // A missing key reads as "1.0.0", so a first run also clears. For example, a stored
        // "1.7.3" is below "1.8.0", so the file is cleared and "1.8.0" written; later runs compare
        // "1.8.0" with itself and do nothing. A stored string that is not valid semantic version
        // text makes Version.valueOf throw.
        val previousVersion = getString(Keys.CLEAR_FOR_APP_VERSION.name, "1.0.0")
        if (Version.valueOf(previousVersion) < Version.valueOf("1.8.0")) {
            // Editor.clear takes effect before the puts of the same edit, whatever the call order,
            // so the new version marker survives the clear.
            prefs.edit().clear().putString(Keys.CLEAR_FOR_APP_VERSION.name, "1.8.0").apply()
        }
    }

    /**
     * The elvis covers the platform's nullable result; a key holding a non-string value would
     * throw ClassCastException here.
     */
    private fun getString(key: String, defaultValue: String) = prefs.getString(key, defaultValue) ?: ""
    /**
     * A null value removes the key, so the getter's default applies afterwards; apply updates
     * memory at once and writes to disk in the background.
     */
    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    private fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    private fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    private fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * The stored key strings are these constant names, so renaming a constant leaves its old value
     * unread under the former name.
     */
    enum class Keys {
        BASE_URL,
        LOGGED_IN_USER,
        UPDATE_TIME,
        MODIFIED_TIME,
        NOTIFICATION,
        CONFIG,
        ROLE_MAP,
        USERNAME_MAP,
        SESSIONS,
        MY_SESSIONS,
        CUSTOM_PAGE,
        SESSION_GEO_MAP,
        VENUE_GEO_MAP,
        SESSION_FILTER,
        WHITE_LABEL_APP_LIST,
        CLEAR_FOR_APP_VERSION
    }

    /**
     * These keys live in the same file as Keys, so a name here must not repeat one there or both
     * would share one value.
     */
    enum class AccountKeys {
        EMAIL,
        ACCOUNT_TOKEN,
        PASSWALL_TOKEN
    }
}
