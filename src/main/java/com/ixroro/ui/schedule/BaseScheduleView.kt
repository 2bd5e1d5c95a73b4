package com.ixroro.ui.schedule

import com.ixroro.model.SessionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A screen that lists sessions through [ScheduleModel]s and opens the one tapped.
 */
interface BaseScheduleView {
    fun updateTab(scheduleTab: SchedulePagerAdapter.ScheduleTab, model: ScheduleModel?)
    fun handleSessionClick(result: SessionResult)

    /**
     * Row clicks arrive off the main thread (they are debounced), so the screen is told on it.
     */
    fun onSessionClicked(session: SessionResult) {
        GlobalScope.launch(Dispatchers.Main) { handleSessionClick(session) }
    }
}
