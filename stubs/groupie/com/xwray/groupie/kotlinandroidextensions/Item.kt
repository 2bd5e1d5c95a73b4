// Small working replacement for groupie's Kotlin Android Extensions part
// (com.xwray.groupie.kotlinandroidextensions), used because no registry serves it. An item whose
// rows are held by the LayoutContainer view holder.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

abstract class Item : com.xwray.groupie.Item<ViewHolder>() {
    override fun createViewHolder(itemView: View): ViewHolder = ViewHolder(itemView)
}
