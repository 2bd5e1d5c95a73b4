/*
 * Declares the app's Retrofit HTTP endpoints as GET calls, each returning a Deferred that must be
 * awaited from a coroutine to get the parsed response object. Relative paths resolve against the
 * base URL of whatever Retrofit instance builds this interface, while the calls with absolute URLs
 * go straight to their own host. Returning Deferred only works if a call adapter that produces
 * Deferred is registered on that Retrofit builder. Kotlin default arguments fill in fixed values
 * such as format=json at the call site, and Retrofit leaves out any @Query argument whose value is
 * null.
 */
package com.ixroro.network

import com.ixroro.data.auth.ForgotPasswordResponse
import com.ixroro.data.auth.PasswallResponse
import com.ixroro.data.auth.SignInResponse
import com.ixroro.data.auth.SignOutResponse
import com.ixroro.data.auth.SignUpResponse
import com.ixroro.data.config.EventConfigResponse
import com.ixroro.data.custom.CustomPageResponse
import com.ixroro.data.map.GeoMapResponse
import com.ixroro.data.notification.NotificationResponse
import com.ixroro.data.schedule.FetchSurveyResponse
import com.ixroro.data.schedule.MySchedResponse
import com.ixroro.data.schedule.SaveSurveyResponse
import com.ixroro.data.schedule.ScheduleResponse
import com.ixroro.data.schedule.SingleMySchedResponse
import com.ixroro.data.search.EventSearchResponse
import com.ixroro.data.user.RoleResponse
import com.ixroro.data.user.SingleRoleResponse
import com.ixroro.data.whitelabel.AppListResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Config, user, auth, schedule, survey, map, custom page, notification, app list and search calls
 * are grouped by banner comments, and every method is a plain GET, so all parameters, including
 * passwords, travel in the query string.
 */
interface SchedCoroutineApi {

    // ============================================================================================
    // v2.0 config
    // ============================================================================================

    @GET("api/v2.0/site/sync")
    fun getEventConfig(
            @Query("modified") time: Long = 0
    ): Deferred<EventConfigResponse>


    // ============================================================================================
    // User
    // ============================================================================================

    @GET("api/v2.0/user/get")
    fun getUser(
            @Query("format") format: String = "json",
            @Query("fields") fields: String = "optins,username,name,email,about,url,avatar,privacy_mode,fb_uid,twitter_uid,li_uid,fsq_uid,eventbrite_id,company,position,location,joined,intercom,shortlink",
            @Query("by") by: String = "user_token",
            @Query("term") token: String
    ): Deferred<SingleRoleResponse>

    /**
     * Both parameters default to null and null queries are dropped, so a caller passes only
     * username or only email and the request carries just that one key.
     */
    @GET("api/v2.0/user/forgot")
    fun forgotPassword(
            @Query("username") username: String? = null,
            @Query("email") email: String? = null
    ): Deferred<ForgotPasswordResponse>

    /**
     * sendEmail is an Int rather than a Boolean, so with the default it is sent literally as
     * send_email=1.
     */
    @GET("api/v2.0/user/add")
    fun signUp(
            @Query("full_name") fullName: String? = null,
            @Query("email") email: String? = null,
            @Query("password") password: String? = null,
            @Query("send_email") sendEmail: Int = 1
    ): Deferred<SignUpResponse>

    /**
     * Every field except format defaults to null, so only the arguments a caller actually supplies
     * appear in the URL, and updating just the company adds format=json and company to the query.
     * The reply is parsed as the same SingleRoleResponse that getUser returns.
     */
    @GET("api/v2.0/user/mod")
    fun updateUser(
            @Query("format") format: String = "json",
            @Query("session") session: String? = null,
            @Query("email") email: String? = null,
            @Query("username") username: String? = null,
            @Query("full_name") fullName: String? = null,
            @Query("phone") phone: String? = null,
            @Query("password") password: String? = null,
            @Query("send_email") send_email: String? = null,
            @Query("privacy") privacy: String? = null,
            @Query("privacy_mode") privacyMode: String? = null,
            @Query("about") about: String? = null,
            @Query("role") role: String? = null,
            @Query("events") events: String? = null,
            @Query("company") company: String? = null,
            @Query("position") position: String? = null,
            @Query("location") location: String? = null,
            @Query("optins") optins: String? = null,
            @Query("url") url: String? = null
    ): Deferred<SingleRoleResponse>


    // ============================================================================================
    // Auth
    // ============================================================================================

    @GET("api/v2.0/auth/passwall/get")
    fun validatePasswall(
            @Query("password") password: String
    ): Deferred<PasswallResponse>


    /**
     * The absolute URL overrides the Retrofit base URL. It also returns SignInResponse, so a
     * refreshed token can be handled by the same code that handles a fresh sign-in.
     */
    @GET("https://events.example/api/auth/token/extend")
    fun extendToken(
            @Query("token") token: String
    ): Deferred<SignInResponse>

    /**
     * The Kotlin parameter is named email but is sent under the username key, so whatever the
     * caller passes goes out as username=.
     */
    @GET("https://events.example/api/auth/token/get")
    fun signIn(
            @Query("username") email: String,
            @Query("password") password: String
    ): Deferred<SignInResponse>

    /**
     * Uses the same absolute host as signIn and extendToken, taking the token that those two calls
     * return.
     */
    @GET("https://events.example/api/auth/token/revoke")
    fun signOut(
            @Query("token") token: String
    ): Deferred<SignOutResponse>


    // ============================================================================================
    // Schedule
    // ============================================================================================

    @GET("api/v2.0/going/add")
    fun addSession(
            @Query("by") by: String = "id",
            @Query("sessions") sessionId: String
    ): Deferred<SingleMySchedResponse>


    /**
     * Mirrors addSession with the same parameters and response type. Because by defaults to id,
     * sessionId is expected to hold session ids.
     */
    @GET("api/v2.0/going/del")
    fun deleteSession(
            @Query("by") by: String = "id",
            @Query("sessions") sessionId: String
    ): Deferred<SingleMySchedResponse>


    /**
     * The whole query string is written into the path literal, so the field list, format, limit
     * and status are fixed for every call and cannot be changed by a caller. limit=20000 caps how
     * many rows one response can hold.
     */
    @GET("api/v2.0/session/export?custom_data=Y&fields=id,event_type_sort,event_type," +
            "event_subtype,name,venue,address,description,speakers,artists,sponsors,volunteers," +
            "exhibitors,seats,moderators,rsvp_url,company,audience,subject,geo_area,tags,start," +
            "end,start_date_group,time_compiled,files,media_url,lat,lon,shortlink&format=json&" +
            "limit=20000&status=active")
    /**
     * Takes no arguments, so each call fetches the complete fixed export in a single request.
     */
    fun getSessions(): Deferred<ScheduleResponse>


    /**
     * The field list here is identical to the one in getSessions. Editing one list without the
     * other makes the two endpoints return different sets of fields.
     */
    @GET("api/v2.0/going/schedule?custom_data=Y&fields=id,event_type_sort,event_type,event_subtype," +
            "name,venue,address,description,speakers,artists,sponsors,volunteers," +
            "exhibitors,seats,moderators,rsvp_url,company,audience,subject,geo_area," +
            "tags,start,end,start_date_group,time_compiled,files,media_url,lat,lon,shortlink&format=json&" +
            "limit=20000&status=active")
    fun getMySessions(
            @Query("ignore_in_session") ignore: String = "Y"
    ): Deferred<MySchedResponse>


    /**
     * role has no default and must always be supplied, while format and fields fall back to their
     * defaults when omitted.
     */
    @GET("api/v2.0/role/export")
    fun getPeopleAsync(
            @Query("format") format: String = "json",
            @Query("role") role: String,
            @Query("fields") fields: String = ""
    ): Deferred<RoleResponse>


    // ============================================================================================
    // Survey
    // ============================================================================================

    @GET("api/v2.0/survey/render")
    fun fetchSurvey(
            @Query("sessionid") sessionId: String
    ): Deferred<FetchSurveyResponse>


    /**
     * rating and feedback are nullable but have no defaults, so callers must pass them explicitly.
     * Either one passed as null is left out of the request while sessionid is always sent.
     */
    @GET("api/v2.0/survey/save")
    fun sendSurveyResponse(
            @Query("sessionid") sessionId: String,
            @Query("rating") rating: String?,
            @Query("feedback") feedback: String?
    ): Deferred<SaveSurveyResponse>


    // ============================================================================================
    // Map
    // ============================================================================================

    @GET("api/v2.0/assets/mapdata")
    fun getMap(
            @Query("format") format: String = "json",
            @Query("context") context: String? = null
    ): Deferred<GeoMapResponse>


    // ============================================================================================
    // Custom Pages
    // ============================================================================================

    @GET("api/v2.0/assets/custom_page")
    fun getCustomPage(
            @Query("modified") time: Long = 0
    ): Deferred<CustomPageResponse>


    // ============================================================================================
    // Alert
    // ============================================================================================

    @GET("api/v2.0/message/push/get")
    fun getNotifications(): Deferred<NotificationResponse>


    // ============================================================================================
    // Apps and search
    // ============================================================================================

    @GET("https://events.example/api/site/apps")
    fun getAppList(
            @Query("app_id") appId: String
    ): Deferred<AppListResponse>


    /**
     * Like getAppList, this targets the absolute host rather than the base URL, and the query text
     * is URL-encoded by Retrofit as the query parameter.
     */
    @GET("https://events.example/api/site/search")
    fun getEventSearch(
            @Query("query") query: String
    ): Deferred<EventSearchResponse>
}
