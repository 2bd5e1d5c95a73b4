package com.ixroro.ui.user.detail

import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.model.Person
import com.ixroro.model.UserType
import com.ixroro.ui.schedule.ScheduleModel
import com.ixroro.ui.schedule.SchedulePagerAdapter
import javax.inject.Inject

class UserDetailPresenter @Inject constructor(
    val view: UserDetailContract.View,
    val prefManager: PrefManager,
    val authManager: AuthManager
) : UserDetailContract.Presenter {

    /**
     * The person's sessions: those listed on the person, and those naming the person in the
     * session's list for their role. Throws if no config has been stored yet.
     */
    override fun getSessionsForSpeaker(person: Person, userType: UserType) {
        val sessions = prefManager.sessions.filter { (id, session) ->
            person.sessions.contains(id) || when (userType) {
                UserType.Speaker -> session.speakers
                UserType.Artist -> session.artists
                UserType.Moderator -> session.moderators
                UserType.Exhibitor -> session.exhibitors
                UserType.Sponsor -> session.sponsors
                else -> emptyList()
            }.any { it.username == person.username }
        }
        val model = ScheduleModel.ScheduleObject(sessions, prefManager.config!!, null).toScheduleModel(view, authManager)
        view.updateTab(SchedulePagerAdapter.ScheduleTab.Schedule, model)
    }
}
