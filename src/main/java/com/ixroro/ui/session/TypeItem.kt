package com.ixroro.ui.session

import com.ixroro.R
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder
import kotlinx.android.synthetic.main.item_type.view.*

/**
 * One type or subtype of a session, shown as "Type: name".
 */
class TypeItem(val type: String, val name: String) : Item() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.type_name.text = "%s: %s".format(type, name)
    }

    override fun getLayout(): Int = R.layout.item_type
}
