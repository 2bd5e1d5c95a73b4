/*
 * Renders one Person as a Groupie list row. Each bind resets every view state it touches, because
 * rows are reused. The row is clickable only for listed roles. The avatar is loaded by Picasso or
 * replaced with initials on grey. The subtitle shows an exhibitor's booth or the position and
 * company.
 */
package com.ixroro.ui.user.list

import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.App
import com.ixroro.R
import com.ixroro.extensions.getInitials
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.extensions.visible
import com.ixroro.model.UserType
import com.ixroro.ui.widget.CircleOutlineProvider
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.item_user.view.*
import java.util.concurrent.TimeUnit
import com.ixroro.model.Person

open class UserItem(
    private val person: Person, private val view: UserView?,
    private val showSelectArrow: Boolean = true
) : Item() {
    companion object {
        /**
         * Roles whose rows may open a user; rows for other roles are disabled.
         */
        private val clickableRoles = arrayOf(
            UserType.Attendee,
            UserType.Speaker,
            UserType.Moderator,
            UserType.Artist,
            UserType.Exhibitor,
            UserType.Sponsor
        )
    }

    override fun bind(viewHolder: ViewHolder, position: Int) = with(viewHolder.itemView) {
        val canOpen = clickableRoles.contains(person.userType)
        // All three must hold: a listener to notify, a clickable role and the select arrow
        // enabled.
        if (view != null && canOpen && showSelectArrow) {
            user_container.isClickable = true
            user_container.isEnabled = true
            // Debounce emits a tap only after 300 ms with no further tap, so a quick double tap
            // opens the user once; it emits on a background scheduler, hence the switch to the
            // main thread.
            user_container.clicks().debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    view.openUser(person, viewHolder.itemView.user_container)
                }
        } else {
            // Disabled explicitly because a reused row may still be clickable from an earlier
            // bind.
            user_container.isClickable = false
            user_container.isEnabled = false
        }

        avatar.outlineProvider = CircleOutlineProvider()
        avatar.clipToOutline = true
        if (person.avatarUrl.isNotNullOrBlank()) {
            initials.gone()
            App.component()
                .picasso()
                .load(person.avatarUrl)
                .into(viewHolder.itemView.avatar)
        } else {
            initials.visible()
            initials.text = person.name.getInitials()
            // Clears any image left from an earlier bind.
            avatar.setImageDrawable(null)
            avatar.setBackgroundColor(
                ContextCompat.getColor(
                    avatar.context,
                    R.color.light_gray
                )
            )
        }
        // Shown again because an earlier bind may have hidden it.
        details.visible()
        name.text = person.name

        if (person.role == UserType.Exhibitor.role && person.booth.isNotNullOrBlank()) {
            booth.text = "Booth: %s".format(person.booth)
            booth.visible()
        } else {
            booth.gone()
            if (person.position.isNotNullOrBlank() && person.company.isNotNullOrBlank()) {
                details.text = "%s, %s".format(person.position, person.company)
            } else if (person.position.isNotNullOrBlank() || person.company.isNotNullOrBlank()) {
                // Exactly one is set here: position CTO with a blank company shows CTO.
                val text = if (person.company.isBlank()) person.position else person.company
                details.text = text
            } else {
                details.gone()
            }
        }
    }

    override fun getLayout() = R.layout.item_user
}
