/*
 * Declares the Sched HTTP API as a Retrofit interface, with each method mapping one GET endpoint
 * to an RxJava Single or Observable of a typed response. Relative paths resolve against the
 * Retrofit base URL and are prefixed with "api/" plus the version constant. Absolute URLs bypass
 * that base. Every call, including sign-in and profile changes, sends its data as query
 * parameters. Kotlin default arguments let callers omit most parameters, and Retrofit leaves out
 * any @Query whose value is null.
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

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface SchedApi {

    companion object {
        /**
         * Spliced into relative paths, so for example "api/$PATH_VERSION/user/add" becomes
         * "api/v2.0/user/add".
         */
        const val PATH_VERSION = "v2.0"

        //Params
        const val PARAM_APP_ID = "app_id"
        const val PARAM_FORMAT = "format"
        const val PARAM_FIELDS = "fields"
        const val PARAM_CUSTOM_DATA = "custom_data"
        const val PARAM_LIMIT = "limit"
        const val PARAM_STATUS = "status"
        const val PARAM_CLIENT = "client"
        const val PARAM_CLIENT_VERSION = "client_version"

        //Client name
        const val CLIENT = "attendee-android"
        const val CLIENT_VERSION = "5.2.2"

        /**
         * Comma-separated profile fields used as the default "fields" query in getUser. Being
         * const, the concatenation is fixed at compile time.
         */
        const val FIELDS = "optins,username,name,email,about,url,avatar," +
                "privacy_mode,fb_uid,twitter_uid,li_uid,fsq_uid," +
                "eventbrite_id,company,position,location,joined,intercom,shortlink"

        const val GET_SESSIONS_URL = "?$PARAM_CUSTOM_DATA=Y&$PARAM_FIELDS=id,event_type_sort,event_type,event_subtype,name,venue,address,description," +
                "speakers,artists,sponsors,volunteers,exhibitors,seats,moderators,rsvp_url,company,audience,subject,geo_area,tags,start,end," +
                "start_date_group,time_compiled,files,media_url,lat,lon,shortlink&$PARAM_FORMAT=json&" +
                "$PARAM_LIMIT=20000&$PARAM_STATUS=active"
    }

    /**
     * Absolute URL, so this call ignores both the base URL and PATH_VERSION. Given a token, it
     * returns a SignInResponse just like signIn.
     */
    @GET("https://sched.example/api/auth/token/extend")
    fun extendToken(@Query("token") token: String): Single<SignInResponse>

    /**
     * The email argument is sent under the "username" key, and both credentials travel in the
     * query string.
     */
    @GET("https://sched.example/api/auth/token/get")
    fun signIn(@Query("username") email: String,
               @Query("password") password: String): Single<SignInResponse>

    @GET("https://sched.example/api/auth/token/revoke")
    fun signOut(@Query("token") token: String): Single<SignOutResponse>

    /**
     * Null name, email or password are dropped from the request, and send_email is 1 unless the
     * caller overrides it.
     */
    @GET("api/$PATH_VERSION/user/add")
    fun signUp(@Query("full_name") fullName: String? = null,
               @Query("email") email: String? = null,
               @Query("password") password: String? = null,
               @Query("send_email") sendEmail: Int = 1
    ): Single<SignUpResponse>

    @GET("api/$PATH_VERSION/user/forgot")
    fun forgotPassword(
            @Query("username") username: String? = null,
            @Query("email") email: String? = null): Single<ForgotPasswordResponse>

    @GET("https://sched.example/api/site/apps")
    fun getAppList(@Query(PARAM_APP_ID) appId: String
    ): Observable<AppListResponse>

    @GET("https://sched.example/api/site/search")
    fun getEventSearch(@Query("query") query: String
    ): Observable<EventSearchResponse>

    @GET("api/$PATH_VERSION/auth/passwall/get")
    fun validatePasswall(@Query("password") password: String
    ): Single<PasswallResponse>

    /**
     * The "modified" parameter is sent as 0 when the caller passes no value.
     */
    @GET("api/$PATH_VERSION/site/sync")
    fun getEventConfig(@Query("modified") time: Long = 0
    ): Single<EventConfigResponse>

    @GET("api/$PATH_VERSION/assets/mapdata")
    fun getMap(@Query(PARAM_FORMAT) format: String = "json",
               @Query("context") context: String? = null
    ): Single<GeoMapResponse>

    @GET("api/$PATH_VERSION/assets/custom_page")
    fun getCustomPage(@Query("modified") time: Long = 0
    ): Single<CustomPageResponse>

    /**
     * Takes no arguments, so the whole query comes from GET_SESSIONS_URL.
     */
    @GET("api/$PATH_VERSION/session/export$GET_SESSIONS_URL")
    fun getSessions(
    ): Single<ScheduleResponse>

    /**
     * Returns an Observable rather than a Single. The role is required, while format and fields
     * have defaults.
     */
    @GET("api/$PATH_VERSION/role/export")
    fun getPeople(@Query(PARAM_FORMAT) format: String = "json",
                  @Query("role") role: String,
                  @Query(PARAM_FIELDS) fields: String = ""
    ): Observable<RoleResponse>

    /**
     * Shares the fixed session query of getSessions, with ignore_in_session=Y appended after it by
     * default.
     */
    @GET("api/$PATH_VERSION/going/schedule$GET_SESSIONS_URL")
    fun getMySessions(@Query("ignore_in_session") ignore: String = "Y"
    ): Single<MySchedResponse>

    /**
     * With the default by=id, the "sessions" value is read as a session id. The response is the
     * same type as for deleteSession.
     */
    @GET("api/$PATH_VERSION/going/add")
    fun addSession(@Query("by") by: String = "id",
                   @Query("sessions") sessionId: String
    ): Single<SingleMySchedResponse>

    /**
     * Takes the same parameters as addSession but uses the "del" path, so the two methods differ
     * only in their endpoint.
     */
    @GET("api/$PATH_VERSION/going/del")
    fun deleteSession(@Query("by") by: String = "id",
                      @Query("sessions") sessionId: String
    ): Single<SingleMySchedResponse>

    @GET("api/$PATH_VERSION/survey/render")
    fun fetchSurvey(@Query("sessionid") sessionId: String): Single<FetchSurveyResponse>

    /**
     * The session id is required. Rating and feedback are each omitted when null, so either can be
     * sent on its own.
     */
    @GET("api/$PATH_VERSION/survey/save")
    fun sendSurveyResponse(@Query("sessionid") sessionId: String,
                           @Query("rating") rating: String? = null,
                           @Query("feedback") feedback: String? = null
    ): Single<SaveSurveyResponse>

    @GET("api/$PATH_VERSION/message/push/get")
    fun getNotifications(): Single<NotificationResponse>

    /**
     * Looks the user up by token: by=user_token tells the server that "term" holds the token. The
     * returned fields default to FIELDS.
     */
    @GET("api/$PATH_VERSION/user/get")
    fun getUser(@Query("format") format: String = "json",
                @Query("fields") fields: String = FIELDS,
                @Query("by") by: String = "user_token",
                @Query("term") token: String
    ): Single<SingleRoleResponse>

    /**
     * Every field except format defaults to null and so is left out of the request. A caller
     * passes only the values it wants to change, such as just company and position.
     */
    @GET("api/$PATH_VERSION/user/mod")
    fun updateUser(@Query("format") format: String = "json",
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
    ): Single<SingleRoleResponse>

}
