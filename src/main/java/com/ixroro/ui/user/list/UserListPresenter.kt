/*
 * Supplies the user list for one role from the role map in PrefManager, drops private attendees
 * and pushes the result to the view.
 */
package com.ixroro.ui.user.list

import com.ixroro.data.PrefManager
import com.ixroro.model.EventStrings
import com.ixroro.model.Person
import com.ixroro.model.UserType
import javax.inject.Inject

class UserListPresenter @Inject constructor(
    val view: UserListContract.View, val prefManager: PrefManager
) : UserListContract.Presenter {

    override fun fetchRole(userType: UserType) {
        getUsersForUserType(userType).apply {
            view.updateAdapter(this)
        }
    }

    fun getUsersForUserType(userType: UserType): List<Person> {
        // A role missing from the map yields an empty list rather than null.
        return prefManager.roleMap[userType.role]?.let { userList ->
            // Private attendees are hidden from the list
            userList.filter { user ->
                !(user.userType == UserType.Attendee && user.`private`)
            }
        } ?: listOf()
    }

    fun getEventStrings(): EventStrings {
        // Throws if no config has been stored yet.
        return prefManager.config!!.strings
    }
}
