/*
 * Splits the account screen into a view that shows toggles and messages and a presenter that
 * changes privacy and email settings, logs out and refreshes. The presenter exposes the event
 * Config as nullable, while logOut requires a non-null one.
 */
package com.ixroro.ui.account

import com.ixroro.model.Config
import com.ixroro.model.Person
import com.ixroro.ui.base.BaseView

interface MyAccountContract {

    interface View : BaseView {
        fun openEventSearch(clearStack: Boolean = false)
        fun showMessage(message: String)
        fun setPrivateToggle(person: Person, skipListener: Boolean = false)
        fun setEmailReminderToggle(person: Person, skipListener: Boolean = false)
        fun setEmailAnnouncementToggle(person: Person, skipListener: Boolean = false)
    }

    interface Presenter {
        val eventConfig: Config?
        fun toggleProfilePrivacy(person: Person, isPublic: Boolean)
        fun toggleEmailReminder(person: Person, isOn: Boolean)
        fun toggleEmailAnnouncements(person: Person, isOn: Boolean)
        fun logOut(eventConfig: Config)
        fun refreshData()
        fun onDestroy()
    }
}
