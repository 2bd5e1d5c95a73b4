/*
 * The user detail view is a BaseScheduleView, and its presenter loads one person's sessions for a
 * given role.
 */
package com.ixroro.ui.user.detail

import com.ixroro.model.Person
import com.ixroro.model.UserType
import com.ixroro.ui.schedule.BaseScheduleView

interface UserDetailContract {
    interface View : BaseScheduleView

    interface Presenter {
        fun getSessionsForSpeaker(person: Person, userType: UserType)
    }
}
