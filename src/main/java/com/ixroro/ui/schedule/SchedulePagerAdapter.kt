/*
 * Runs a two-page pager: page 0 shows the full schedule and page 1 the personal one, each as a
 * sticky-header RecyclerView or an empty-state panel. instantiateItem inflates the same layout for
 * both pages and stores that page's views in fields for its tab. updateAdapter and jumpToNow then
 * reach those views through the getXForTab lookups keyed by ScheduleTab. Adapters and layout
 * managers are lazy and live as long as this object, so data pushed before a page is inflated
 * stays in its adapter and appears once the RecyclerView attaches. The visibility toggles are
 * skipped while a page's view fields are still null. Both tabs share one smooth scroller.
 */
package com.ixroro.ui.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.jay.widget.StickyHeadersLinearLayoutManager
import com.ixroro.R
import com.ixroro.data.PrefManager
import com.ixroro.extensions.gone
import com.ixroro.extensions.visible
import com.ixroro.ui.adapter.StickyHeadersAdapter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder

class SchedulePagerAdapter(val context: Context, val prefManager: PrefManager) : PagerAdapter() {
    /**
     * The view fields stay null until instantiateItem runs for their position, and destroyItem
     * does not clear them.
     */
    private var scheduleViewGroup: ViewGroup? = null
    private var scheduleRecyclerView: RecyclerView? = null
    private val scheduleAdapter by lazy { StickyHeadersAdapter() }
    private val scheduleLayoutManager by lazy { StickyHeadersLinearLayoutManager<StickyHeadersAdapter>(context, RecyclerView.VERTICAL, false) }
    private var scheduleEmptyView: ConstraintLayout? = null

    private var mySchedViewGroup: ViewGroup? = null
    private var mySchedRecyclerView: RecyclerView? = null
    private val mySchedAdapter by lazy { StickyHeadersAdapter() }
    private val mySchedLayoutManager by lazy { StickyHeadersLinearLayoutManager<StickyHeadersAdapter>(context, RecyclerView.VERTICAL, false) }
    private var mySchedEmptyView: ConstraintLayout? = null
    /**
     * One scroller instance serves both tabs; jumpToNow resets its targetPosition before each
     * scroll. SNAP_TO_START places the target item at the top of the list rather than just
     * scrolling it into view.
     */
    private val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
        }
    }

    sealed class ScheduleTab {
        object Schedule : ScheduleTab()
        object MySched : ScheduleTab()

        companion object {
            /**
             * Only index 1 selects MySched, so any other value, such as 0, -1 or 5, falls back to
             * Schedule.
             */
            fun fromIndex(index: Int): ScheduleTab {
                return when (index) {
                    1 -> MySched
                    else -> Schedule
                }
            }
        }
    }

    override fun getCount() = 2

    /**
     * Position 0 fills the Schedule fields and every other position fills the MySched fields.
     * Apart from the empty-state message, both branches wire their RecyclerView the same way.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.schedule_recycler_view, container, false) as FrameLayout
        if (position == 0) {
            scheduleViewGroup = view
            scheduleRecyclerView = view.findViewById(R.id.recycler_view)
            scheduleRecyclerView!!.adapter = scheduleAdapter
            scheduleRecyclerView!!.layoutManager = scheduleLayoutManager
            val dividerItemDecoration = DividerItemDecoration(context, scheduleLayoutManager.orientation)
            dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.list_divider))
            scheduleRecyclerView!!.addItemDecoration(dividerItemDecoration)
            scheduleEmptyView = view.findViewById(R.id.no_result_container)
            scheduleEmptyView!!.findViewById<TextView>(R.id.no_result_message).setText(R.string.schedule_no_result_message)
        } else {
            mySchedViewGroup = view
            mySchedRecyclerView = view.findViewById(R.id.recycler_view)
            mySchedRecyclerView!!.adapter = mySchedAdapter
            mySchedRecyclerView!!.layoutManager = mySchedLayoutManager
            val dividerItemDecoration = DividerItemDecoration(context, scheduleLayoutManager.orientation)
            dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.list_divider))
            mySchedRecyclerView!!.addItemDecoration(dividerItemDecoration)
            mySchedEmptyView = view.findViewById(R.id.no_result_container)
            mySchedEmptyView!!.findViewById<TextView>(R.id.no_result_message).setText(R.string.schedule_empty_my_sched)
        }

        // The inflated view itself is returned as the page key, which is why isViewFromObject can
        // compare the two directly and destroyItem can cast it back to View.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            "Schedule"
        } else {
            "My Sched"
        }
    }

    /**
     * Rebuilds the tab's list from scratch by clearing the adapter first. When the model has
     * sections, the list is shown and a banner section goes in first, followed by one section per
     * group. Each group section has its header item plus that group's schedule items.
     */
    fun updateAdapter(scheduleTab: ScheduleTab, model: ScheduleModel?) {
        val adapter = getAdapterForTab(scheduleTab)
        adapter.run {
            clear()
            if (model != null && !model.sections.isEmpty()) {
                getRecyclerViewForTab(scheduleTab)?.visible()
                getEmptyViewForTab(scheduleTab)?.gone()
                add(Section(ScheduleBannerItem(prefManager)))
                model.sections.forEach {
                    // Groups with no schedule items are dropped entirely, so their header never
                    // appears on its own.
                    if (!it.scheduleItems.isEmpty()) {
                        val section = Section(it.scheduleHeaderItem)
                        section.addAll(it.scheduleItems)
                        add(section)
                    }
                }
            }
            // Checked after filling: with a null model or no sections nothing is added, so the
            // list is hidden and the empty-state message shows.
            if (itemCount == 0) {
                getRecyclerViewForTab(scheduleTab)?.gone()
                getEmptyViewForTab(scheduleTab)?.visible()
            }
        }
    }

    /**
     * Smooth-scrolls the tab's list so that the given item snaps to the top. The item's position
     * is looked up in that tab's adapter, so the item must already have been added there by
     * updateAdapter.
     */
    fun jumpToNow(scheduleTab: ScheduleTab, mostRecentItem: ScheduleItem) {
        val adapter = getAdapterForTab(scheduleTab)
        var index = adapter.getAdapterPosition(mostRecentItem)
        val itemCount = adapter.itemCount
        val layoutManager = getLayoutManagerForTab(scheduleTab)
        smoothScroller.run {
            // Clamp the target into the adapter's range
            if (index < 0 || index >= itemCount) {
                // A position past the end goes to the last item: with itemCount 10 and index 12,
                // the target becomes 9. A negative position, such as when the item is not found,
                // goes to 0.
                if (index >= itemCount) {
                    index = itemCount - 1
                } else {
                    index = 0
                }
            }
            targetPosition = index
        }
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private fun getViewGroupForTab(tab: ScheduleTab): ViewGroup? {
        return when (tab) {
            ScheduleTab.Schedule -> scheduleViewGroup
            ScheduleTab.MySched -> mySchedViewGroup
        }
    }

    /**
     * The when branches are exhaustive over the sealed ScheduleTab, so adding a tab means adding a
     * branch to each lookup here.
     */
    private fun getAdapterForTab(tab: ScheduleTab): GroupAdapter<ViewHolder> {
        return when (tab) {
            ScheduleTab.Schedule -> scheduleAdapter
            ScheduleTab.MySched -> mySchedAdapter
        }
    }

    private fun getLayoutManagerForTab(tab: ScheduleTab): RecyclerView.LayoutManager {
        return when (tab) {
            ScheduleTab.Schedule -> scheduleLayoutManager
            ScheduleTab.MySched -> mySchedLayoutManager
        }
    }

    private fun getRecyclerViewForTab(tab: ScheduleTab): RecyclerView? {
        return when (tab) {
            ScheduleTab.Schedule -> scheduleRecyclerView
            ScheduleTab.MySched -> mySchedRecyclerView
        }
    }

    private fun getEmptyViewForTab(tab: ScheduleTab): View? {
        return when (tab) {
            ScheduleTab.Schedule -> scheduleEmptyView
            ScheduleTab.MySched -> mySchedEmptyView
        }
    }
}
