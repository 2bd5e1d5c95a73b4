// Small working replacement for the groupie library (com.xwray.groupie), used because no registry
// serves it. A group is a run of adapter rows: one item, or a section of nested groups.
package com.xwray.groupie

interface Group {
    fun getItemCount(): Int

    /** The item at [position] within this group (0 until getItemCount()). */
    fun getItem(position: Int): Item<*>

    /** The item's position within this group, or -1 when it is not shown here. */
    fun getPosition(item: Item<*>): Int

    /** The parent (a section or the adapter) that is told when this group's rows change. */
    fun setGroupDataObserver(observer: GroupDataObserver?)
}

interface GroupDataObserver {
    fun onChanged(group: Group)
}
