// Small working replacement for the groupie library (com.xwray.groupie), used because no registry
// serves it. A section shows a header group followed by its child groups; with
// setHideWhenEmpty(true) a section without rows in its children shows nothing, header included.
package com.xwray.groupie

class Section(private val header: Group) : Group, GroupDataObserver {
    private val children = ArrayList<Group>()
    private var hideWhenEmpty = false
    private var observer: GroupDataObserver? = null

    init {
        header.setGroupDataObserver(this)
    }

    fun addAll(groups: Collection<Group>) {
        groups.forEach { it.setGroupDataObserver(this) }
        children.addAll(groups)
        onChanged(this)
    }

    fun setHideWhenEmpty(hide: Boolean) {
        hideWhenEmpty = hide
        onChanged(this)
    }

    private fun shownGroups(): List<Group> {
        val childRows = children.sumOf { it.getItemCount() }
        return if (hideWhenEmpty && childRows == 0) emptyList() else listOf(header) + children
    }

    override fun getItemCount(): Int = shownGroups().sumOf { it.getItemCount() }

    override fun getItem(position: Int): Item<*> {
        var start = 0
        for (group in shownGroups()) {
            val count = group.getItemCount()
            if (position < start + count) return group.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Section has $start rows, asked for $position")
    }

    override fun getPosition(item: Item<*>): Int {
        var start = 0
        for (group in shownGroups()) {
            val inner = group.getPosition(item)
            if (inner >= 0) return start + inner
            start += group.getItemCount()
        }
        return -1
    }

    override fun setGroupDataObserver(observer: GroupDataObserver?) {
        this.observer = observer
    }

    override fun onChanged(group: Group) {
        observer?.onChanged(this)
    }
}
