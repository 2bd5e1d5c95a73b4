package com.ixroro.ui.session

import com.ixroro.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_role_header.view.*

/**
 * The heading over the people of one role on the session screen.
 */
class RoleHeaderItem(private val title: String) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.role_title.text = title
    }

    override fun getLayout(): Int = R.layout.item_role_header
}
