/*
 * The profile view shows loading, messages and a saved result. Its presenter saves an edited
 * Person and is told onDestroy to stop pending work.
 */
package com.ixroro.ui.user.profile

import com.ixroro.model.Person

interface ProfileContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showMessage(message: String)
        fun onProfileSaved()
    }

    interface Presenter {
        fun saveProfile(person: Person)
        fun onDestroy()
    }
}
