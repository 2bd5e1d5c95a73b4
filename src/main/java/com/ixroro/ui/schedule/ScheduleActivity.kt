/*
 * Shows the event schedule in a pager with ScheduleTab.Schedule and ScheduleTab.MySched tabs, plus
 * a filter button, a jump-to-now button and a text search. onCreate injects the presenter through
 * a Dagger component and wires the buttons, then registers a preference listener, builds the pager
 * and search, and asks for the event config. onResume and changes to the stored session keys
 * refetch the schedule, choosing the personal fetch when signed in. The presenter sends results
 * back through updateTab. All subscriptions share one CompositeDisposable, which onDestroy
 * disposes after unregistering the listener and before destroying the presenter.
 */
package com.ixroro.ui.schedule

import android.content.Intent
import android.os.Bundle
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.metrics.AddTrace
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.ixroro.App
import com.ixroro.R
import com.ixroro.analytics.Screens
import com.ixroro.data.PrefManager
import com.ixroro.extensions.addTo
import com.ixroro.extensions.disposeIfNeeded
import com.ixroro.extensions.gone
import com.ixroro.extensions.isNotNullOrBlank
import com.ixroro.model.SessionResult
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.filter.FilterActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.schedule.SchedulePagerAdapter.ScheduleTab
import com.ixroro.ui.session.SessionActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_schedule.*

import com.ixroro.extensions.launchAsync

import javax.inject.Inject

class ScheduleActivity : BaseNavActivity(), ScheduleContract.View {

  companion object {
    /**
     * Pager index to open on. A missing extra gives 0, and the sign-in redirect in initLists sets
     * it to 1.
     */
    const val PAGE_EXTRA = "extra_page"
  }

  @Inject
  lateinit var presenter: SchedulePresenter

  private val pagerAdapter: SchedulePagerAdapter by lazy { SchedulePagerAdapter(this, prefManager) }
  private val startPage by lazy { intent.getIntExtra(PAGE_EXTRA, 0) }
  private val compositeDisposable = CompositeDisposable()
  /**
   * Built on first use with this activity as the view. component.inject in onCreate must run
   * before the lateinit presenter is read.
   */
  private val component by lazy { DaggerScheduleComponent.builder()
    .scheduleModule(ScheduleModule(this))
    .appComponent(App.component())
    .build()
  }
  /**
   * Lazy, so register and unregister get the same listener instance.
   */
  private val sharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
    // A change of the stored sessions refetches the schedule. Other keys don't: a failed refresh
    // writes them again, which would start the next refresh without end.
    SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
      if (key == PrefManager.Keys.SESSIONS.name || key == PrefManager.Keys.MY_SESSIONS.name) getSchedule()
    }
  }

  override val navItem: NavItems = NavItems.Schedule

  override val analyticsScreen: Screens = Screens.Schedule

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_schedule)
    component.inject(this)
    toolbar.gone()
    icon_filter.clicks().subscribe {
      openFilter()
    }.addTo(compositeDisposable)
    icon_jump_to_now.clicks().subscribe {
      // Only index 0 counts as the full schedule, and every other index counts as MySched. A null
      // from the presenter leaves the list where it is.
      val tab = if (pager.currentItem == 0) ScheduleTab.Schedule else ScheduleTab.MySched
      presenter.getMostRecentItem(tab)?.let {
        pagerAdapter.jumpToNow(tab, it)
      }
    }.addTo(compositeDisposable)
    search_input.hint = getString(R.string.schedule_search_hint)
    search_input.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_search), null, null, null)
    launchAsync {
      showLoading()
      // Registered for the activity's whole life rather than per resume, so a change made while
      // another screen is open still refetches.
      prefManager.registerPrefListener(sharedPreferenceChangeListener)
      initLists()
      initSearch()
      presenter.getEventConfig()
    }
  }

  override fun onResume() {
    super.onResume()
    toolbar.gone()
    // Refetches on every resume, such as after returning from FilterActivity or from sign-in.
    getSchedule()
  }

  override fun onDestroy() {
    // Unregistered first, so a preference change during teardown can't call getSchedule on a
    // destroyed presenter.
    prefManager.unregisterPrefListener(sharedPreferenceChangeListener)
    compositeDisposable.disposeIfNeeded()
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun updateTab(scheduleTab: ScheduleTab, model: ScheduleModel?) {
    pagerAdapter.updateAdapter(scheduleTab, model)
  }

  override fun handleSessionClick(result: SessionResult) {
    val intent = Intent(this, SessionActivity::class.java)
    intent.putExtra("extra:session:result", result)
    startActivity(intent)
  }

  private fun openFilter() {
    startActivity(Intent(this, FilterActivity::class.java))
  }

  private fun initLists() {
    pager.adapter = pagerAdapter
    // The false argument jumps straight to startPage without a scroll animation.
    pager.setCurrentItem(startPage, false)

    tabs.setupWithViewPager(pager)
    tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {}

      override fun onTabUnselected(tab: TabLayout.Tab) {}

      override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs past the first need sign-in; return to the personal tab afterwards
        if (tab.position > 0 && !authManager.isAuthenticated()) {
          // For example, selecting tab 1 while signed out starts sign-in with an intent that
          // reopens this screen on page 1.
          val intent = Intent(applicationContext, ScheduleActivity::class.java)
          intent.putExtra(PAGE_EXTRA, 1)
          launchAuth(intent)
        }
      }
    })
  }

  private fun initSearch() {
    // Search runs only after 500 ms without typing, and a repeat of the same text is dropped.
    // debounce emits off the main thread, so observeOn is needed before views are touched.
    search_input.afterTextChangeEvents()
      .skipInitialValue()
      .debounce(500, TimeUnit.MILLISECONDS)
      .distinctUntilChanged { it: TextViewAfterTextChangeEvent -> it.editable.toString() }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { performScheduleSearch(it) }
      .addTo(compositeDisposable)
  }

  @AddTrace(name = "performScheduleSearch")
  private fun performScheduleSearch(changeEvent: TextViewAfterTextChangeEvent) {
    // Any search drops the saved session filter before matching.
    prefManager.sessionFilter = null
    val tab = ScheduleTab.fromIndex(pager.currentItem)
    val initialScheduleModel = when (tab) {
      ScheduleTab.Schedule -> presenter.getFullScheduleModel(false)
      ScheduleTab.MySched -> presenter.getMyScheduleModel(false)
    }
    val editable = changeEvent.editable.toString().trim()
    // Text that is blank after trimming, such as "  ", shows the tab's unfiltered model again.
    if (editable.isBlank()) {
      updateTab(tab, initialScheduleModel)
      return
    }
    // Items are removed from deepCopy's result, not from the model the presenter returned.
    val scheduleModel = initialScheduleModel.deepCopy()
    scheduleModel.sections.forEach { scheduleSection ->
      val filteredScheduleItems = when {
        // Case-insensitive substring match on the session name, so "key" matches "Keynote".
        // Sections with no match stay in the model with empty item lists.
        editable.isNotNullOrBlank() -> scheduleSection.scheduleItems.filter { it.session.name.contains(editable, ignoreCase = true) }
        else -> scheduleSection.scheduleItems
      }
      // filter built a new list before this clear, so the matches survive being written back into
      // the same list.
      scheduleSection.scheduleItems.clear()
      scheduleSection.scheduleItems.addAll(filteredScheduleItems)
    }
    updateTab(tab, scheduleModel)
  }

  private fun getSchedule() {
    if (authManager.isAuthenticated()) {
      presenter.fetchPersonalSchedule()
    } else {
      presenter.fetchSchedule()
    }
  }
}
