// Small working replacement for the groupie library (com.xwray.groupie), used because no registry
// serves it. A RecyclerView adapter over a list of groups whose items are flattened into rows; the
// view type of a row is its item's layout id, and any change in a group redraws the list.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : ViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
    private val groups = ArrayList<Group>()

    fun add(group: Group) {
        group.setGroupDataObserver(this)
        groups.add(group)
        notifyDataSetChanged()
    }

    fun addAll(newGroups: Collection<Group>) {
        newGroups.forEach { it.setGroupDataObserver(this) }
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    fun clear() {
        groups.forEach { it.setGroupDataObserver(null) }
        groups.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Item<*> {
        var start = 0
        for (group in groups) {
            val count = group.getItemCount()
            if (position < start + count) return group.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Adapter has $start rows, asked for $position")
    }

    /** The row of [item] in the whole list, or -1 when it is not in the list. */
    fun getAdapterPosition(item: Item<*>): Int {
        var start = 0
        for (group in groups) {
            val inner = group.getPosition(item)
            if (inner >= 0) return start + inner
            start += group.getItemCount()
        }
        return -1
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = (0 until itemCount).map { getItem(it) }.first { it.getLayout() == viewType }
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (getItem(position) as Item<VH>).bind(holder, position)
    }

    override fun onChanged(group: Group) {
        notifyDataSetChanged()
    }
}
