/*
 * Screen and presenter pair for a role's people; View also opens a person's details through
 * UserView.
 */
package com.ixroro.ui.user.list

import com.ixroro.model.Person
import com.ixroro.model.UserType

interface UserListContract {
    interface View : UserView {
        fun updateAdapter(users: List<Person>)
    }

    interface Presenter {
        fun fetchRole(userType: UserType)
    }
}
