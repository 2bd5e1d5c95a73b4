/*
 * Saves an edited profile to the server and reports the result to the profile view. saveProfile
 * shows loading, runs SchedApi.updateUser on the io scheduler and handles the result on the main
 * thread. Every subscription goes into one CompositeDisposable, and onDestroy hands it to
 * disposeIfNeeded. Success stores the user, shows a message and closes the screen. Failure logs
 * the error and shows a message.
 */
package com.ixroro.ui.user.profile

import com.ixroro.SchedLogger
import com.ixroro.data.PrefManager
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.model.Person
import com.ixroro.network.SchedApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val view: ProfileContract.View,
    private val prefManager: PrefManager,
    private val schedApi: SchedApi
) : ProfileContract.Presenter {

    /**
     * Each call to saveProfile adds one subscription here, and all of them are ended together in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Sends the edited profile through user/mod; the signed-in user is stored only once the
     * server accepts it.
     */
    override fun saveProfile(person: Person) {
        // Every path through the subscription below calls hideLoading, so the loading state ends
        // whether the call succeeds or fails.
        view.showLoading()
        schedApi.updateUser(username = person.username, fullName = person.name, company = person.company,
                position = person.position, location = person.location, about = person.about, url = person.url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoading()
                // The user is stored before onProfileSaved finishes the screen, so the saved
                // values are already in PrefManager when the screen closes.
                prefManager.loggedInUser = person
                view.showMessage("Successfully updated profile.")
                view.onProfileSaved()
            }, {
                // On failure the stored signed-in user stays as it was, and the screen stays open,
                // so the user can save again.
                SchedLogger.e(it)
                view.hideLoading()
                view.showMessage("Unable to update profile.")
            }).addTo(compositeDisposable)
    }

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
    }
}
