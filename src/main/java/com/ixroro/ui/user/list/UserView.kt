package com.ixroro.ui.user.list

import android.view.View
import com.ixroro.model.Person

/**
 * A screen that opens a person's details from a [UserItem] row.
 */
interface UserView {
    fun openUser(person: Person, view: View)
}
