// Stand-in for the event API server, which can't be had here: a small HTTPS server that answers the
// endpoints of network/SchedApi.kt and network/SchedCoroutineApi.kt over the data file beside it
// (stubs/server/data.json), keeping its state (users, tokens, schedules, survey answers) in memory,
// a fresh copy of the file per start. Events are told apart by the request's host (each event's
// base_url). It listens on the loopback address, port 443, with the PKCS12 key store named by
// -Dstub.server.keystore and -Dstub.server.password; -Djdk.net.hosts.file=stubs/server/hosts sends
// the app's hosts there. It also answers the Twitter stand-in (stubs/twitter): search and user
// timelines over the file's tweets, at the paths of Twitter's API. Tests: StandInServer.start() ...
// stop(); alone: main (see README.md).
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

private typealias J = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
class StandInServer private constructor() {

    private class Fail(val code: Int, message: String) : Exception(message)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val data = copy(json.fromJson(File(System.getProperty("stub.server.data", "stubs/server/data.json")).readText())) as J
    private val users = data["users"] as MutableList<J>
    private val events = data["events"] as List<J>
    private val tweets = data["tweets"] as List<J>
    /** account token -> (username, expiry in epoch seconds) */
    private val accountTokens = HashMap<String, Pair<String, Long>>()
    /** passwall token -> event id */
    private val passwallTokens = HashMap<String, String>()
    /** "event/session/username" -> rating and feedback */
    private val surveyAnswers = HashMap<String, Map<String, String?>>()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0)

    companion object {
        private val ROLES = listOf("attendee", "volunteer", "exhibitor", "moderator", "artist", "speaker", "sponsor")
        private val LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val CLOCK = DateTimeFormatter.ofPattern("h:mma", Locale.US)
        private const val TOKEN_LIFE = 30L * 24 * 3600

        @JvmStatic
        fun start(): StandInServer = StandInServer().apply { listen() }

        @JvmStatic
        fun main(args: Array<String>) {
            start()
            println("Stand-in event API server on https://${InetAddress.getLoopbackAddress().hostAddress}:443 (Ctrl-C stops it)")
        }

        /** Fresh mutable maps and lists; whole numbers as Long. */
        private fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to copy(it.value) }
            is List<*> -> value.mapTo(ArrayList()) { copy(it) }
            is Double -> if (value % 1 == 0.0) value.toLong() else value
            else -> value
        }
    }

    fun stop() = server.stop(0)

    private fun listen() {
        val password = System.getProperty("stub.server.password").toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stub.server.keystore")).use { keys.load(it, password) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        val ssl = SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/") { handle(it) }
        server.start()
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (code, answer) = try {
            val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            200 to route(exchange.requestURI.path.removePrefix("/api/").removePrefix("v2.0/"), host, query)
        } catch (e: Fail) {
            e.code to mapOf("status" to "error", "message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("status" to "error", "message" to e.toString())
        }
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(result: Any?, expiry: Long? = null) = mapOf("token_expiry" to expiry, "result" to result)

    /** The endpoints every host answers: accounts, the app list and the search. */
    private fun route(path: String, host: String, q: Map<String, String>): Any = when (path) {
        "auth/token/get" -> {
            val user = login(q["username"])
            if (user == null || user["password"] != q["password"]) throw Fail(401, "Invalid username or password.")
            val token = newToken()
            accountTokens[token] = user["username"] as String to now() + TOKEN_LIFE
            ok(mapOf("token" to token), now() + TOKEN_LIFE)
        }
        "auth/token/extend" -> {
            val token = q["token"] ?: ""
            val user = account(token) ?: throw Fail(401, "Invalid token.")
            accountTokens[token] = user["username"] as String to now() + TOKEN_LIFE
            ok(mapOf("token" to token), now() + TOKEN_LIFE)
        }
        "auth/token/revoke" -> {
            accountTokens.remove(q["token"])
            ok(mapOf("status" to "OK"))
        }
        "user/add" -> {
            val email = q["email"]?.trim() ?: ""
            val name = q["full_name"]?.trim() ?: ""
            if (name.isEmpty() || !email.contains('@') || q["password"].isNullOrEmpty()) throw Fail(400, "Name, email and password are required.")
            if (login(email) != null) throw Fail(409, "An account with this email already exists.")
            val base = email.substringBefore('@').lowercase().filter { it.isLetterOrDigit() }.ifEmpty { "user" }
            val username = generateSequence(1) { it + 1 }.map { if (it == 1) base else "$base$it" }.first { login(it) == null }
            users += linkedMapOf("username" to username, "password" to q["password"], "email" to email, "name" to name,
                "role" to "attendee", "privacy_mode" to "public",
                "optins" to linkedMapOf("opt-email-notifications" to false, "opt-email-individual" to false))
            ok(mapOf("username" to username, "password" to q["password"]))
        }
        "user/forgot" -> {
            val user = login(q["username"]) ?: login(q["email"]) ?: throw Fail(404, "No account found for that username or email.")
            ok(mapOf("message" to "An email with a link to reset your password has been sent to ${user["email"]}."))
        }
        "user/get" -> {
            if (q["by"] != "user_token") throw Fail(400, "Unsupported lookup: ${q["by"]}")
            ok(self(account(q["term"]) ?: throw Fail(401, "Invalid token.")))
        }
        "user/mod" -> {
            val me = member(q)
            val name = q["email"] ?: q["username"]
            if (name != null && login(name) !== me) throw Fail(403, "You may only change your own account.")
            mapOf("full_name" to "name", "phone" to "phone", "password" to "password", "privacy_mode" to "privacy_mode",
                "about" to "about", "role" to "role", "company" to "company", "position" to "position",
                "location" to "location", "url" to "url")
                .forEach { (param, field) -> q[param]?.let { me[field] = it } }
            q["privacy"]?.let { me["privacy_mode"] = if (it == "1") "private" else "public" }
            q["optins"]?.let { optins ->
                val changes = try {
                    json.fromJson(optins) as Map<String, Any?>
                } catch (e: Exception) {
                    throw Fail(400, "optins must be a JSON object.")
                }
                val merged = LinkedHashMap(me["optins"] as Map<String, Any?>? ?: mapOf())
                changes.forEach { (key, value) -> merged[key] = value == true }
                me["optins"] = merged
            }
            ok(self(me))
        }
        "site/apps" -> {
            val ids = (data["apps"] as Map<String, List<String>>)[q["app_id"]] ?: throw Fail(404, "Unknown app: ${q["app_id"]}")
            val (current, past) = ids.map { id -> events.first { it["id"] == id } }
                .sortedBy { epoch(it, it["start"]) }
                .partition { epoch(it, it["end"]) >= now() }
            ok(mapOf("current" to current.map { summary(it) }, "past" to past.map { summary(it) }))
        }
        "site/search" -> {
            val text = q["query"]?.trim() ?: ""
            ok(if (text.isEmpty()) listOf() else events.filter { (it["title"] as String).contains(text, true) }.map { summary(it) })
        }
        "auth/passwall/get" -> {
            val event = event(host)
            if ((event["privacy"] as J)["requires_passwall"] != true) ok(mapOf("token" to null)) else {
                if (q["password"] != event["passwall_password"]) throw Fail(401, "Incorrect password.")
                val token = "pw-" + newToken()
                passwallTokens[token] = event["id"] as String
                ok(mapOf("token" to token))
            }
        }
        "/1.1/search/tweets.json" -> {
            // The search here only splits the query on " OR " and keeps a tweet when one whole
            // term equals its "@" author or one of its "#" hashtags, case aside. Twitter's search
            // API also matches words in the tweet text, takes its other search operators and pages
            // results by count (15 by default). This one returns every match at once, with no
            // search_metadata beside statuses, and never checks the request's OAuth authorization.
            val terms = (q["q"] ?: "").split(" OR ").map { it.trim().lowercase() }
            mapOf("statuses" to tweets.filter { tweet -> keys(tweet).any { it in terms } })
        }
        "/1.1/statuses/user_timeline.json" -> {
            val author = "@" + (q["screen_name"] ?: "").lowercase()
            // Every tweet of that author in the data file comes back, and count, since_id and
            // max_id are ignored, where Twitter sends at most 20 by default. An author with no
            // tweets here gets a 404, where Twitter gives an existing account with no tweets an
            // empty list. The error body is this server's status and message, not Twitter's errors
            // array.
            tweets.filter { keys(it).first() == author }.ifEmpty { throw Fail(404, "Sorry, that page does not exist.") }
        }
        else -> eventRoute(path, open(event(host), q), q)
    }

    /** What a search term matches in a tweet, in lower case: "@" and its author, then "#" and each hashtag. */
    private fun keys(tweet: J) = (listOf("@" + (tweet["user"] as J)["screen_name"]) +
        ((tweet["entities"] as J)["hashtags"] as List<J>).map { "#" + it["text"] }).map { it.lowercase() }

    /** The endpoints of one event, past its privacy wall. */
    private fun eventRoute(path: String, event: J, q: Map<String, String>): Any = when (path) {
        "site/sync" ->
            if ((q["modified"]?.toLongOrNull() ?: 0L) >= event["modified"] as Long) ok(mapOf("status" to "unchanged"))
            else ok(LinkedHashMap(event["config"] as J).apply {
                putAll(mapOf("status" to "updated", "conf_id" to event["id"], "base_url" to event["base_url"],
                    "modified" to event["modified"], "title" to event["title"], "privacy" to event["privacy"]))
            })
        "assets/mapdata" -> {
            val map = event["map"] as J? ?: throw Fail(404, "This event has no map.")
            val venues = event["venues"] as Map<String, J>
            val features = when (q["context"]) {
                "sessions" -> sessions(event).mapNotNull { session ->
                    venues[session["venue"]]?.let { venue ->
                        mapOf("id" to session["id"], "lat" to venue["lat"], "lon" to venue["lon"],
                            "display_time" to "${clock(event, session["start"])}-${clock(event, session["end"])}")
                    }
                }
                "venues" -> venues.map { (name, venue) -> mapOf("id" to name, "lat" to venue["lat"], "lon" to venue["lon"]) }
                else -> throw Fail(400, "Unknown map context: ${q["context"]}")
            }
            ok(mapOf("center" to map["center"], "zoom" to map["zoom"], "features" to features))
        }
        "assets/custom_page" -> {
            val page = event["custom_page"] as J? ?: throw Fail(404, "This event has no custom page.")
            if ((q["modified"]?.toLongOrNull() ?: 0L) >= page["modified"] as Long) ok(mapOf("status" to "unchanged"))
            else ok(mapOf("status" to "changed", "caption" to page["caption"], "content" to page["content"]))
        }
        "session/export" -> ok(sessions(event).map { export(event, it) })
        "role/export" -> {
            val role = q["role"] ?: ""
            if (role !in ROLES) throw Fail(400, "Unknown role: $role")
            ok(if (role == "attendee") going(event).mapNotNull { (name, ids) ->
                login(name)?.let { person(it) + mapOf("role" to "attendee", "sessions" to ids) }
            } else (event["people"] as List<J>).filter { it["role"] == role }.map { person ->
                val sessions = sessions(event).filter { (it[role + "s"] as List<*>?)?.contains(person["username"]) == true }
                person + ("sessions" to sessions.map { it["id"] })
            })
        }
        "going/schedule" -> {
            val me = member(q)
            ok(mine(event, me).map { id -> item(event, session(event, id)!!, me) })
        }
        "going/add", "going/del" -> {
            val me = member(q)
            if ((event["privacy"] as J)["freeze_schedule"] == true) throw Fail(403, "Scheduling for this event has been frozen.")
            val session = session(event, q["sessions"]) ?: throw Fail(404, "No session ${q["sessions"]}.")
            val mine = mine(event, me)
            val waitlist = session.getOrPut("waitlist") { ArrayList<Any?>() } as MutableList<Any?>
            if (path == "going/add" && session["id"] !in mine) {
                if (session["capacity"] != null && seatsLeft(event, session) <= 0) waitlist += me["username"]
                mine += session["id"]
            }
            if (path == "going/del" && mine.remove(session["id"])) {
                // A freed seat goes to the first one waiting.
                waitlist.remove(me["username"])
                if (waitlist.isNotEmpty() && seatsLeft(event, session) > 0) waitlist.removeAt(0)
            }
            ok(item(event, session, me) + ("session" to if (path == "going/add") "added" else "removed"))
        }
        "survey/render" -> {
            val session = session(event, q["sessionid"]) ?: throw Fail(404, "No session ${q["sessionid"]}.")
            ok(mapOf("render_state" to when {
                session["survey"] != true -> "none"
                surveyKey(event, session, q) in surveyAnswers -> "submitted"
                else -> "default"
            }))
        }
        "survey/save" -> {
            val session = session(event, q["sessionid"]) ?: throw Fail(404, "No session ${q["sessionid"]}.")
            if (session["survey"] != true) throw Fail(404, "This session has no survey.")
            surveyAnswers[surveyKey(event, session, q)] = mapOf("rating" to q["rating"], "feedback" to q["feedback"])
            ok(mapOf("status" to "OK"))
        }
        "message/push/get" -> ok((event["notifications"] as List<J>)
            .map { it + ("date_sent" to epoch(event, it["date_sent"])) }
            .sortedByDescending { it["date_sent"] as Long })
        else -> throw Fail(404, "Unknown endpoint: $path")
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    /** The user with this username or email. */
    private fun login(name: String?) = users.firstOrNull { name == it["username"] || name.equals(it["email"] as String, true) }

    private fun account(token: String?): J? =
        accountTokens[token]?.takeIf { it.second > now() }?.let { (name) -> login(name) }

    private fun member(q: Map<String, String>) = account(q["account_token"]) ?: throw Fail(403, "Please sign in.")

    private fun event(host: String) =
        events.firstOrNull { URI(it["base_url"] as String).host == host } ?: throw Fail(404, "No event at $host.")

    /** The event, once the caller is past its privacy wall (invite-only sign-in or passwall). */
    private fun open(event: J, q: Map<String, String>): J {
        val privacy = event["privacy"] as J
        if (privacy["requires_login"] == true && account(q["account_token"])?.get("username") !in event["invitees"] as List<*>)
            throw Fail(403, "This event is invite-only: please sign in with an invited account.")
        if (privacy["requires_passwall"] == true && passwallTokens[q["passwall_token"]] != event["id"])
            throw Fail(403, "This event is protected by a password.")
        return event
    }

    private fun summary(event: J) =
        event.filterKeys { it in listOf("id", "base_url", "title", "date_range", "locale", "timezone", "privacy", "group", "thumbnails") } +
            mapOf("start" to epoch(event, event["start"]), "end" to epoch(event, event["end"]))

    private fun self(user: J) = user.filterKeys { it != "password" && it != "phone" }

    private fun person(user: J) = user.filterKeys { it != "password" && it != "phone" && it != "email" }

    private fun sessions(event: J) = event["sessions"] as List<J>

    private fun session(event: J, id: Any?) = sessions(event).firstOrNull { it["id"] == id }

    private fun surveyKey(event: J, session: J, q: Map<String, String>) =
        "${event["id"]}/${session["id"]}/${account(q["account_token"])?.get("username") ?: ""}"

    /** username -> ids of the sessions that user goes to (or waits for) */
    private fun going(event: J) = event.getOrPut("going") { LinkedHashMap<String, Any?>() } as MutableMap<String, MutableList<Any?>>

    private fun mine(event: J, user: J) = going(event).getOrPut(user["username"] as String) { ArrayList() }

    private fun waiting(session: J, username: Any?) = (session["waitlist"] as List<*>?)?.contains(username) == true

    private fun seatsLeft(event: J, session: J): Int =
        (session["capacity"] as Long - (session["taken"] as Long? ?: 0L)).toInt() -
            going(event).count { (name, ids) -> session["id"] in ids && !waiting(session, name) }

    private fun seatState(event: J, session: J): String {
        val capacity = (session["capacity"] as Long? ?: return "").toInt()
        val left = seatsLeft(event, session)
        return when {
            left <= 0 -> "full"
            left * 10 <= capacity -> "limited"
            left * 2 <= capacity -> "filling"
            else -> "free"
        }
    }

    /** One session of a user's schedule. */
    private fun item(event: J, session: J, user: J) = mapOf("id" to session["id"], "username" to user["username"],
        "private" to (user["privacy_mode"] == "private"),
        "status" to if (waiting(session, user["username"])) "waitlisted" else seatState(event, session),
        "title" to (session["seats_title"] ?: ""), "plus_ones" to 0)

    /** A session as session/export sends it: times, venue, people and seats filled in. */
    private fun export(event: J, session: J): Map<String, Any?> {
        val start = at(event, session["start"])
        val venue = (event["venues"] as Map<String, J>)[session["venue"]]
        val people = listOf("speakers", "artists", "moderators", "exhibitors", "sponsors", "volunteers").associateWith { key ->
            (session[key] as List<*>? ?: listOf<Any>()).map { name -> (event["people"] as List<J>).first { it["username"] == name } }
        }
        return session.filterKeys { it !in listOf("capacity", "taken", "survey", "waitlist") } + people + mapOf(
            "start" to start.toEpochSecond(), "end" to epoch(event, session["end"]),
            "start_date_group" to start.toLocalDate().toString(),
            "time_compiled" to "${start.toEpochSecond()}|${clock(event, session["start"])}|${clock(event, session["end"])}",
            "address" to (venue?.get("address") ?: ""),
            "lat" to (venue?.get("lat")?.toString() ?: ""), "lon" to (venue?.get("lon")?.toString() ?: ""),
            "shortlink" to "${event["base_url"]}/event/${session["id"]}",
            "seats" to if (session["capacity"] != null) seatsLeft(event, session) else 0,
            "seats_status" to seatState(event, session))
    }

    /** Times in the data file are the event's local "yyyy-MM-dd HH:mm". */
    private fun at(event: J, local: Any?): ZonedDateTime =
        LocalDateTime.parse(local as String, LOCAL).atZone(ZoneId.of(event["timezone"] as String))

    private fun epoch(event: J, local: Any?) = at(event, local).toEpochSecond()

    private fun clock(event: J, local: Any?) = at(event, local).format(CLOCK).lowercase()
}
