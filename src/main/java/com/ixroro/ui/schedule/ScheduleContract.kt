/*
 * Declares the schedule screen's view and presenter contract: the view adds loading toggles to
 * BaseScheduleView, and the presenter fetches full and personal schedules and returns
 * ScheduleModels, filtered by default.
 */
package com.ixroro.ui.schedule

import com.ixroro.model.Config

interface ScheduleContract {
    interface Model

    interface View : BaseScheduleView {
        fun showLoading()
        fun hideLoading()
    }

    interface Presenter {
        fun fetchSchedule()
        fun fetchPersonalSchedule()
        fun onDestroy()
        fun getEventConfig(): Config
        fun getMostRecentItem(scheduleTab: SchedulePagerAdapter.ScheduleTab): ScheduleItem?
        fun getMyScheduleModel(withFilter: Boolean = true): ScheduleModel
        fun getFullScheduleModel(withFilter: Boolean = true): ScheduleModel
    }
}
