// Small working replacement for the groupie library (com.xwray.groupie), used because no registry
// serves it. An item is one row: its layout id is its view type, and it binds its view holder.
package com.xwray.groupie

import android.view.View

abstract class Item<VH : ViewHolder> : Group {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = ViewHolder(itemView) as VH

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Item has one row, asked for $position")
        return this
    }

    override fun getPosition(item: Item<*>): Int = if (item === this) 0 else -1

    // An item's own row never changes shape, so there is nothing to report.
    override fun setGroupDataObserver(observer: GroupDataObserver?) {}
}
