/*
 * Groups the notification screen's interfaces: an empty Model, a View that receives results, and a
 * Presenter that fetches and is torn down.
 */
package com.ixroro.ui.notification

import com.ixroro.model.Notification

interface NotificationContract {
    interface Model

    interface View {
        fun updateAdapter(results: Collection<Notification>?)
        fun showEmptyMessage()

    }

    interface Presenter {
        fun onDestroy()
        fun fetchNotifications()

    }
}
