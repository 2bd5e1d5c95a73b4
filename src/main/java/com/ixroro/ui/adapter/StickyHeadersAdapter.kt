package com.ixroro.ui.adapter

import com.jay.widget.StickyHeaders
import com.ixroro.ui.schedule.ScheduleHeaderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

/**
 * Group adapter whose day header rows stick to the top of the list.
 */
class StickyHeadersAdapter : GroupAdapter<ViewHolder>(), StickyHeaders {
    override fun isStickyHeader(position: Int): Boolean = getItem(position) is ScheduleHeaderItem
}
