/*
 * Drives a two-tab schedule screen: one tab holds the full event schedule and the other holds the
 * user's own sessions. The fetch methods run in the background and refresh cached data through
 * dataManager when it is stale. They then build ScheduleModel objects from prefManager's sessions,
 * config and filter. updateViewWithData stores each model in the field for its tab and then pushes
 * it to the view on the main dispatcher. Because of this, getMostRecentItem returns null for a tab
 * until that tab has been loaded once.
 */
package com.ixroro.ui.schedule

import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.manager.DataManager
import com.ixroro.model.Config
import com.ixroro.model.SessionResult
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.ixroro.extensions.asyncAwait
import com.ixroro.extensions.launchAsync

class SchedulePresenter @Inject constructor(
    val view: ScheduleContract.View,
    val prefManager: PrefManager,
    val authManager: AuthManager,
    val dataManager: DataManager
) : ScheduleContract.Presenter {

    /**
     * Read from prefManager on the first getEventConfig call and then kept, so later changes to
     * prefManager.config are not seen by this presenter.
     */
    private var eventConfig: Config? = null
    /**
     * These two fields are written only by updateViewWithData and read by getMostRecentItem.
     */
    private var eventScheduleModel: ScheduleModel? = null
    private var personalScheduleModel: ScheduleModel? = null
    private val compositeDisposable = CompositeDisposable()

    override fun fetchSchedule() {
        launchAsync {
            asyncAwait {
                // If the cache is fresh, the model is built at once from the stored prefs. If not,
                // both callbacks given to dataRefresh rebuild the same model from whatever
                // prefManager holds when they run.
                if (dataManager.shouldCacheBeRefreshed()) {
                    dataManager.dataRefresh(
                        null,
                        {
                            updateViewWithData(SchedulePagerAdapter.ScheduleTab.Schedule, getFullScheduleModel())
                        },
                        {
                            updateViewWithData(SchedulePagerAdapter.ScheduleTab.Schedule, getFullScheduleModel())
                        }
                    )
                } else {
                    updateViewWithData(SchedulePagerAdapter.ScheduleTab.Schedule, getFullScheduleModel())
                }
            }
        }
    }

    override fun getFullScheduleModel(withFilter: Boolean): ScheduleModel {
        // A null filter passes the sessions to ScheduleObject unfiltered.
        val filter = if (withFilter) prefManager.sessionFilter else null
        return ScheduleModel.ScheduleObject(prefManager.sessions, getEventConfig(), filter).toScheduleModel(view, authManager)
    }

    override fun getMyScheduleModel(withFilter: Boolean): ScheduleModel {
        val filter = if (withFilter) prefManager.sessionFilter else null
        val myScheduleSessionIds = prefManager.mySessions.keys
        val sessions = prefManager.sessions
        val myScheduleSessions = mutableMapOf<String, SessionResult>()
        // Keeps only sessions whose id is a key of mySessions, so ids with no stored session are
        // dropped: sessions {a, b, c} and mySessions {b, d} give {b}.
        sessions.entries.forEach {
            if (myScheduleSessionIds.contains(it.key)) {
                myScheduleSessions[it.key] = it.value
            }
        }
        return ScheduleModel.ScheduleObject(myScheduleSessions, getEventConfig(), filter).toScheduleModel(view, authManager)
    }

    override fun fetchPersonalSchedule() {
        getAuthenticatedSchedule()
    }

    override fun onDestroy() {
        compositeDisposable.disposeIfNeeded()
    }

    /**
     * @param scheduleTab: selects the schedule model to look in
     * @return The most recent item of the selected [ScheduleModel], or null if there is none
     */
    override fun getMostRecentItem(scheduleTab: SchedulePagerAdapter.ScheduleTab): ScheduleItem? {
        val scheduleModel = when (scheduleTab) {
            SchedulePagerAdapter.ScheduleTab.Schedule -> eventScheduleModel
            SchedulePagerAdapter.ScheduleTab.MySched -> personalScheduleModel
        }

        // Returns null when the selected tab has not been filled yet.
        return scheduleModel?.getMostRecentItem()
    }

    override fun getEventConfig(): Config {
        if (eventConfig == null) {
            eventConfig = prefManager.config
        }
        // The !! throws if prefManager.config is null.
        return eventConfig!!
    }

    private fun getAuthenticatedSchedule() {
        launchAsync {
            asyncAwait {
                // Follows the same stale-or-fresh branching as fetchSchedule but fills both tabs,
                // the full schedule first. Each tab is built from the prefs state at that moment.
                if (dataManager.shouldCacheBeRefreshed()) {
                    dataManager.dataRefresh(
                        null,
                        {
                            updateViewWithData(SchedulePagerAdapter.ScheduleTab.Schedule, getFullScheduleModel())
                            updateViewWithData(SchedulePagerAdapter.ScheduleTab.MySched, getMyScheduleModel())
                        },
                        {
                            updateViewWithData(SchedulePagerAdapter.ScheduleTab.Schedule, getFullScheduleModel())
                            updateViewWithData(SchedulePagerAdapter.ScheduleTab.MySched, getMyScheduleModel())
                        }
                    )
                } else {
                    updateViewWithData(SchedulePagerAdapter.ScheduleTab.Schedule, getFullScheduleModel())
                    updateViewWithData(SchedulePagerAdapter.ScheduleTab.MySched, getMyScheduleModel())
                }
            }
        }
    }

    /**
     * Updates a tab of the view with the given data on the main thread and hides the loading indicator
     * @param scheduleTab: the tab to be updated
     * @param scheduleModel: the data to update the tab with
     */
    private fun updateViewWithData(scheduleTab: SchedulePagerAdapter.ScheduleTab, scheduleModel: ScheduleModel) {
        // The field is set on the calling thread before the main-thread block runs, so
        // getMostRecentItem can return an item from a model the view has not shown yet.
        if (scheduleTab == SchedulePagerAdapter.ScheduleTab.Schedule) eventScheduleModel = scheduleModel else personalScheduleModel = scheduleModel
        // View calls go to the main dispatcher. This launch is not added to compositeDisposable,
        // so onDestroy does not cancel it.
        GlobalScope.launch(Dispatchers.Main) {
            view.updateTab(scheduleTab, scheduleModel)
            view.hideLoading()
        }
    }
}
