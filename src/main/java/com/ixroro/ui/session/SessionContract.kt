/*
 * Defines the two sides of the session screen. The View takes role lists, subtype items, survey
 * state, messages and updated sessions. The Presenter loads config and stored people and calls the
 * network for surveys and My Sched, and onDestroy must be called on it when the screen closes.
 * View also extends BaseView and UserView, so it must supply their methods.
 */
package com.ixroro.ui.session

import com.ixroro.model.Config
import com.ixroro.model.Person
import com.ixroro.model.SessionResult
import com.ixroro.model.Survey
import com.ixroro.model.UserType
import com.ixroro.ui.base.BaseView
import com.ixroro.ui.user.list.UserView

interface SessionContract {
    interface View : BaseView, UserView {
        fun setUpRoles(persons: Collection<Person>, userType: UserType)
        fun updateFilterAdapter(items: List<TypeItem>)
        fun showDefault()
        fun showWithFeedback(survey: Survey)
        fun showMessage(message: String)
        fun updateSession(result: SessionResult?)
        fun openAttendees()
        fun launchAuth()
    }

    interface Presenter {
        fun getEventConfig(): Config
        fun getAttendees(sessionId: String): Collection<Person>
        fun getSubtypes(sortOrder: Int, subtypes: Collection<String>)
        fun fetchSession(session: SessionResult)
        fun rateSession(session: SessionResult, rating: String, feedback: String?)
        fun addToSched(session: SessionResult)
        fun removeFromSched(session: SessionResult)
        fun getSessionRoles(sessionResult: SessionResult)
        fun onDestroy()
    }
}
