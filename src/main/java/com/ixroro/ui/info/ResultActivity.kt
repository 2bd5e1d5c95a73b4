/*
 * Pass-through screen that handles each intent it receives. When the intent carries a positive
 * request code, it records that a notification exists, updates notification visibility and opens
 * NotificationActivity. In every case it then finishes itself.
 */
package com.ixroro.ui.info

import android.content.Intent
import android.os.Bundle

import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.App
import com.ixroro.ui.base.BaseNavActivity
import com.ixroro.ui.navigation.NavItems
import com.ixroro.ui.notification.NotificationActivity

class ResultActivity : BaseNavActivity() {
    companion object {
        const val REQUEST_CODE = "request:code"
    }

    private val component: ResultComponent by lazy {
        DaggerResultComponent.builder()
                .appComponent(App.component())
                .build()
    }

    override val navItem: NavItems = NavItems.Info
    override val analyticsScreen: Screens = Screens.NotificationResults

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // The launch intent goes through onNewIntent, so first launches and later intents follow
        // the same path.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        SchedLogger.d("Got new intent")
        intent?.extras?.let{
            // A missing code reads as 0 and, like any negative value, skips the notification
            // handling.
            val requestCode = it.getInt(REQUEST_CODE, 0)
            SchedLogger.d("Request code $requestCode")
            if (requestCode > 0) {
                prefManager.hasNotification = true
                setNotificationVisibility()
                //open to notification activity
                val notificationIntent = Intent(this, NotificationActivity::class.java)
                        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
                startActivity(notificationIntent)
            }
        }
        //finish regardless
        finish()
    }
}
