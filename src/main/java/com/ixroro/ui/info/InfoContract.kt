/*
 * Roles for the info screen: the presenter reads config and starts refreshes, and the view reloads
 * data or opens event search.
 */
package com.ixroro.ui.info

import com.ixroro.model.Config
import com.ixroro.ui.base.BaseView

interface InfoContract {

    interface View : BaseView {
        fun openEventSearch(clearStack: Boolean)
        fun loadData()
    }

    interface Presenter {
        fun getEventConfig(): Config?
        fun dataRefresh()
    }

    interface Model

}
