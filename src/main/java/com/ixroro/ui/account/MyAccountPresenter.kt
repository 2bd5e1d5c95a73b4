/*
 * Handles the account screen's actions: the profile privacy setting, two e-mail opt-ins, sign-out
 * and re-importing event data. Each toggle sends an updateUser request on the io scheduler. On the
 * main thread it then writes the changed Person to prefManager's logged-in user and copies that
 * user into the cached role map. On failure it resets the view's toggle and shows a message. All
 * request subscriptions share one CompositeDisposable, which onDestroy disposes so that late
 * results no longer reach the view.
 */
package com.ixroro.ui.account

import com.ixroro.SchedLogger
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.manager.DataManager
import com.ixroro.model.Config
import com.ixroro.model.Person
import com.ixroro.network.HostSelectionInterceptor
import com.ixroro.network.RetrofitException
import com.ixroro.network.SchedApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The view and all collaborators are injected; the only state held here is the disposable
 * container.
 */
class MyAccountPresenter @Inject constructor(private val view: MyAccountContract.View,
                                             private val authManager: AuthManager,
                                             private val schedApi: SchedApi,
                                             private val prefManager: PrefManager,
                                             private val hostSelectionInterceptor: HostSelectionInterceptor,
                                             private val dataManager: DataManager) : MyAccountContract.Presenter {
    /**
     * Null when no config is stored, as after a failed refresh.
     */
    override val eventConfig: Config?
        get() = prefManager.config

    /**
     * Each request subscription is added here, so one dispose in onDestroy cancels them all.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun toggleProfilePrivacy(person: Person, isPublic: Boolean) {

        // These values are the inverse of isPublic: making the profile public sends privacy "0"
        // and stores private = false.
        val onOff = if (isPublic) "off" else "on"

        val email = authManager.getEmail()
        // Accounts containing "@" are sent as e-mail, others as user name
        val single = if (email.contains("@")) schedApi.updateUser(email = email, privacy = if (isPublic) "0" else "1")
            else schedApi.updateUser(username = email, privacy = if (isPublic) "0" else "1")

        // The success handler expects prefManager.loggedInUser to be set, since the !! throws when
        // it is null.
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoading()
                //Persist the changes to local cache.
                val newPerson = prefManager.loggedInUser!!.copy(`private` = !isPublic)
                prefManager.loggedInUser = newPerson

                // The user is read back from prefManager after the write, so the role map gets
                // whatever the cache now returns.
                val loggedInUser = prefManager.loggedInUser!!
                updateUser(loggedInUser)
                view.showMessage("Successfully turned privacy $onOff.")
            }, {
                // On failure the toggle is reset from the cached user, or from the passed person
                // when no user is cached.
                view.setPrivateToggle(prefManager.loggedInUser ?: person, true)
                // A RetrofitException that carries a server message shows that message and returns
                // early. Any other error, or one without a message, falls through to the generic
                // text below.
                if (it is RetrofitException) {
                    if (it.errorResponse?.message != null) {
                        view.showMessage(it.errorResponse!!.message!!)
                        view.hideLoading()
                        SchedLogger.e(it)
                        return@subscribe
                    }
                }
                view.showMessage("Unable to turn privacy $onOff.")
                view.hideLoading()
                SchedLogger.e(it)
            }).addTo(compositeDisposable)
    }

    override fun toggleEmailReminder(person: Person, isOn: Boolean) {
        val onOff = if (isOn) "on" else "off"

        val email = authManager.getEmail()
        // The opt-in is sent as a JSON object string with a boolean literal. For example, isOn =
        // true sends {"opt-email-notifications":true}.
        val single = if (email.contains("@")) schedApi.updateUser(email = email, optins = "{\"opt-email-notifications\":$isOn}")
        else schedApi.updateUser(username = email, optins = "{\"opt-email-notifications\":$isOn}")

        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    //Persist the changes to local cache.
                    val newPerson = prefManager.loggedInUser!!.run { copy(optIns = optIns.copy(emailNotifications = isOn)) }
                    prefManager.loggedInUser = newPerson

                    val loggedInUser = prefManager.loggedInUser!!
                    updateUser(loggedInUser)
                    view.showMessage("Successfully turned $onOff email reminders.")
                }, {
                    view.hideLoading()
                    view.setEmailReminderToggle(prefManager.loggedInUser ?: person, true)
                    view.showMessage("Unable to turn email reminders $onOff.")
                    SchedLogger.e(it)
                }).addTo(compositeDisposable)
    }

    override fun toggleEmailAnnouncements(person: Person, isOn: Boolean) {
        val onOff = if (isOn) "on" else "off"

        val email = authManager.getEmail()
        // The server key opt-email-individual is stored locally as optIns.individualEmails.
        val single = if (email.contains("@")) schedApi.updateUser(email = email, optins = "{\"opt-email-individual\":$isOn}")
        else schedApi.updateUser(username = email, optins = "{\"opt-email-individual\":$isOn}")

        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoading()
                    //Persist the changes to local cache.
                    val newPerson = prefManager.loggedInUser!!.run { copy(optIns = optIns.copy(individualEmails = isOn)) }
                    prefManager.loggedInUser = newPerson

                    val loggedInUser = prefManager.loggedInUser!!
                    updateUser(loggedInUser)
                    view.showMessage("Successfully turned $onOff email announcements.")
                }, {
                    view.hideLoading()
                    view.setEmailAnnouncementToggle(prefManager.loggedInUser ?: person, true)
                    view.showMessage("Unable to turn email announcements $onOff.")
                    SchedLogger.e(it)
                }).addTo(compositeDisposable)
    }

    override fun logOut(eventConfig: Config) {
        // The host stays null while the sign-out request runs, and is restored to
        // prefManager.baseUrl when it ends.
        hostSelectionInterceptor.host = null

        // The request sends the stored account token. doOnDispose hides the loading state only
        // when the subscription is disposed, as by onDestroy, and not when it completes.
        schedApi.signOut(authManager.getAccountToken()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                view.hideLoading()
            }
            .subscribe({
                hostSelectionInterceptor.host = prefManager.baseUrl
                // Local auth is reset only after the server confirms sign-out.
                authManager.resetAuth()
                // The branch reads the config passed in, not the eventConfig property. When login
                // is required, every stored value is deleted and event search opens; otherwise the
                // schedule is shown.
                if (eventConfig.privacy.requiresLogin) {
                    prefManager.deleteAll() //We're requiring login and they just logged out so we should clear out the event data
                    view.openEventSearch(true)
                } else {
                    view.launchSchedule()
                }
            }, { e ->
                hostSelectionInterceptor.host = prefManager.baseUrl
                // On error the auth state is left as it was, so the user stays signed in.
                view.hideLoading()
                view.showError("Unable to log out.")
                SchedLogger.e(e)
            })
            .addTo(compositeDisposable)
    }

    override fun refreshData() {
        // The success callback launches launchSchedule on the main dispatcher. That coroutine is
        // not in compositeDisposable, so onDestroy does not cancel it. The trailing lambda handles
        // failure.
        dataManager.initialEventImport(view, prefManager.baseUrl, onSuccess = {
            GlobalScope.launch(Dispatchers.Main) {
                view.launchSchedule()
            }
        }) {
            view.showError("Ran into an issue trying to get event information. Please logout and try again.")
        }
    }

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
    }

    /**
     * Replaces the user's entry in the cached role map, matching by username within the list
     * stored under the user's role. For example, a role list [a, b] with newUser.username equal to
     * b's gives index 1, and b is replaced. If the role has no list or no username matches, the
     * index is -1 and the map is written back unchanged.
     */
    private fun updateUser(newUser: Person) {
        // The role map and the role list are both copied to mutable collections before editing,
        // and the result is stored back through the roleMap setter.
        val roleMap = prefManager.roleMap.toMutableMap()
        val oldRoleList = roleMap[newUser.role]?.toMutableList()
        val index = oldRoleList?.indexOfFirst { it.username == newUser.username } ?: -1
        if (index >= 0) roleMap[newUser.role] = oldRoleList!!.apply { set(index, newUser) }
        prefManager.roleMap = roleMap
    }
}
