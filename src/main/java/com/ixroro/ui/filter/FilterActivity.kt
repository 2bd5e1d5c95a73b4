/*
 * Builds the filter screen from the stored sessions and event config: a date spinner, a venue
 * spinner, then one toggle row per type, subtype and custom value, all preset from the saved
 * SessionFilter. Pressing apply turns the current selections back into a SessionFilter, saves it
 * to prefManager and closes the screen.
 */
package com.ixroro.ui.filter

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.extensions.getDisplayDate
import com.ixroro.model.SessionFilter
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.activity_filter.*

/**
 * Chooses the day, venue, types and subtypes, and custom filter values of the schedule, and
 * stores them as the session filter.
 */
class FilterActivity : BaseNavActivity() {

    override val navItem: NavItems = NavItems.Schedule
    override val analyticsScreen: Screens = Screens.Filter

    private val component: FilterComponent by lazy {
        DaggerFilterComponent.builder()
            .appComponent(App.component())
            .build()
    }

    private val filterAdapter by lazy { GroupAdapter<ViewHolder>() }
    private val sessions by lazy { prefManager.sessions.values }
    // Distinct start days in ascending order; the date at index i sits at spinner position i + 1.
    private val dates by lazy { sessions.map { it.sortDate }.distinct().sorted() }
    private val venues by lazy { sessions.map { it.venue }.filter { it.isNotBlank() }.distinct().sorted() }
    private val typeItems = mutableListOf<FilterToggleItem>()
    private val customItems = mutableListOf<FilterToggleItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        component.inject(this)
        toolbar.setTitle(R.string.title_filter)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Position 0 of each spinner means no restriction.
        val filter = prefManager.sessionFilter
        date_spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf("All dates") + dates.map { it.getDisplayDate() })
        // indexOf gives -1 for a null or unknown date, so the selection lands on 0; with dates
        // [d1, d2] and d2 saved, the selection is 2.
        date_spinner.setSelection(dates.indexOf(filter?.date) + 1)
        venue_spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf("All venues") + venues)
        venue_spinner.setSelection(venues.indexOf(filter?.venue) + 1)

        // Each type is followed by its subtypes; anything not switched off in the filter is on.
        val typeMap = filter?.typeMap.orEmpty()
        prefManager.config?.types.orEmpty().sortedBy { it.sortOrder }.forEach { type ->
            typeItems += FilterToggleItem(type.name, typeMap[type.name] != false, type.color)
            type.subtypes.forEach { typeItems += FilterToggleItem(it.name, typeMap[it.name] != false, subItem = true) }
        }
        // The no-type row appears only when at least one session has no type.
        if (sessions.any { it.eventType.isEmpty() }) {
            typeItems += FilterToggleItem(SessionFilter.NO_TYPE, typeMap[SessionFilter.NO_TYPE] != false)
        }
        val customMap = filter?.customFilterMap.orEmpty()
        // Company, audience, subject and area values are pooled into one sorted list, so a value
        // found in two categories gets a single row.
        sessions.flatMap { it.company + it.audience + it.subject + it.geoArea }.distinct().sorted()
            .forEach { customItems += FilterToggleItem(it, customMap[it] != false) }

        filter_list.layoutManager = LinearLayoutManager(this)
        filter_list.adapter = filterAdapter
        filterAdapter.addAll(typeItems + customItems)

        apply_filter.setOnClickListener {
            prefManager.sessionFilter = SessionFilter(
                dates.getOrNull(date_spinner.selectedItemPosition - 1),
                venues.getOrNull(venue_spinner.selectedItemPosition - 1),
                typeItems.associate { it.name to it.isToggleOn },
                customItems.associate { it.name to it.isToggleOn })
            finish()
        }
    }
}
