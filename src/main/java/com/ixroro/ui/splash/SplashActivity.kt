/*
 * Decides where the app goes at launch. It injects its presenter, resets preferences and sends
 * notification results straight to ResultActivity when a config is saved. Otherwise it creates the
 * notification channel and branches on build flavor. "single" fetches the app list and lets
 * AppListConsumer or EventErrorConsumer route. "multi" fetches the list only when the list or
 * config is missing, then opens search, and otherwise goes to the schedule. Any other flavor waits
 * for a search-bar tap unless a config exists. Each route goes through launchActivity, which
 * finishes this screen. The companion adds event topic subscription, used only in the "multi"
 * flavor.
 */
package com.ixroro.ui.splash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxbinding3.view.clicks
import com.ixroro.App
import com.ixroro.BuildConfig
import com.ixroro.R
import com.ixroro.SchedLogger
import com.ixroro.analytics.Screens
import com.ixroro.extensions.gone
import com.ixroro.extensions.visible
import com.ixroro.ui.base.BaseActivity
import com.ixroro.ui.event.search.EventSearchActivity
import com.ixroro.ui.info.ResultActivity
import com.ixroro.ui.schedule.ScheduleActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(), SplashContract.View {

    @Inject lateinit var presenter: SplashPresenter

    /**
     * Built on first access, which is the inject call in onCreate; the module receives this
     * activity as its view.
     */
    private val component: SplashComponent by lazy {
        DaggerSplashComponent.builder()
            .splashModule(SplashModule(this))
            .appComponent(App.component())
            .build()
    }

    override val analyticsScreen: Screens = Screens.Splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything reads the lateinit presenter, or that read throws
        // UninitializedPropertyAccessException.
        component.inject(this)
        setContentView(R.layout.activity_splash)

        // These three calls make the status bar opaque and paint it black.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)

        // Runs before the config and appList checks below, so those checks see preferences after
        // the reset.
        prefManager.resetApp()

        // App id bundled with this build, used to fetch its list of sched apps.
        val appId = getString(R.string.appId)

        if (intent.extras != null) {
            val extras = intent.extras
            // A "request:code" extra with a saved config forwards every extra to ResultActivity
            // and ends here, skipping channel setup and flavor routing. Without a config, startup
            // continues normally.
            if (extras!!.containsKey("request:code") && prefManager.config != null) {
                val resultIntent = Intent(this, ResultActivity::class.java)
                resultIntent.putExtras(extras)
                startActivity(resultIntent)
                finish()
                return
            }
        }

        createNotificationChannel()

        // If flavor is single or multi
        when (BuildConfig.FLAVOR) {
            "single" -> {
                    // observeOn moves both consumers onto the main thread, because they show
                    // toasts and start activities.
                    presenter.fetchAppList(appId)
                            .doOnSubscribe { showLoading() }
                            .doOnTerminate { }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AppListConsumer(this), EventErrorConsumer(this))
            }
            "multi" -> {
                // First time the app opens
                showLoading()

                // If list of sched apps exists and event is saved for this app branding, proceed to that app
                if(prefManager.appList == null || prefManager.config == null) {
                    // Runs when either the list or the config is missing. The list is saved before
                    // search opens, so search starts with it stored.
                    presenter.fetchAppList(appId)
                        .doOnSubscribe { showLoading() }
                        .doOnTerminate { }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { appList ->
                                prefManager.appList = appList
                                launchSearch()
                            },
                            Consumer { throwable ->
                                hideLoading()
                                showError("Unable to open events due to ${throwable.localizedMessage}.")
                                SchedLogger.e(throwable)
                            })
                } else {
                    // Both values are already saved, so no network call is made.
                    launchSchedule()
                }
            }

            else -> {
                // Other flavors make no fetch. Without a config, the screen stays up and only the
                // search bar leads onward.
                if(prefManager.config == null) {
                    bindViews()
                } else {
                    launchSchedule()
                }
            }
        }
    }

    /**
     * A null message is dropped without any toast.
     */
    override fun showError(message: String?) {
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun launchMyAccount() {
        TODO("not implemented")
    }

    override fun launchSchedule() {
        hideLoading()
        launchActivity(ScheduleActivity::class.java)
    }

    /**
     * The extras carry a true boolean keyed by the Splash analytics screen name.
     */
    override fun launchSearch() {
        hideLoading()
        val extras = Bundle()
        extras.putBoolean(analyticsScreen.screenName, true)

        launchActivity(EventSearchActivity::class.java, extras)
    }

    override fun showLoading() {
        // Posting through a Main-dispatcher coroutine lets this be called from any thread, such as
        // doOnSubscribe on the subscribing thread.
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<FrameLayout>(R.id.progress_container).visible()
        }
    }

    /**
     * Uses the same main-thread posting as showLoading, so error consumers can call it directly.
     */
    override fun hideLoading() {
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<FrameLayout>(R.id.progress_container).gone()
        }
    }

    private fun bindViews() {
        // Debounce emits only after 300 ms without another click. Taps at 0 and 200 ms give one
        // launch at about 500 ms. observeOn brings that emission back to the main thread to start
        // the activity.
        findViewById<View>(R.id.searchbar)!!.clicks()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { launchActivity(EventSearchActivity::class.java) }
    }

    /**
     * Android Oreo+ requires a notification channel.
     */
    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this. Each launch
        // registers the same channel id again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager = getSystemService(NotificationManager::class.java)

            // getSystemService may return null, and the safe call then skips creation.
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    private fun launchActivity(cls: Class<*>, extras: Bundle = Bundle()) {
        // CLEAR_TOP removes any activities above an existing instance of the target. finish()
        // keeps Back from returning to the splash.
        val intent = Intent(this, cls).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        intent.putExtras(extras)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Using the [FirebaseMessaging] sdk unsubscribe from a given topic.
         *
         * @param topic Topic, without the "/topics/" prefix. For example, "weather".
         */
        private fun unsubscribeFromNotificationTopic(topic: String) {
            // The unsubscribe is asynchronous; its outcome is only logged.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener { task ->
                    val msg = "Unsubscribe to $topic topic had result: ${task.isSuccessful}"
                    SchedLogger.d(msg)
                }
        }

        /**
         * Using the [FirebaseMessaging] sdk subscribe to a given topic.
         *
         * @param topic Topic, without the "/topics/" prefix. For example, "weather".
         */
        private fun subscribeToNotificationTopic(topic: String) {
            // The subscribe is asynchronous; its outcome is only logged, and failures are not
            // retried.
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    val msg = "Subscription to $topic topic had result: ${task.isSuccessful}"
                    SchedLogger.d(msg)
                }
        }

        /**
         * Does nothing outside the "multi" flavor. For id "42" it enables auto-init and subscribes
         * to "event_announcement_42".
         */
        fun subscribeToNotificationTopicWithId(id: String) {
            when (BuildConfig.FLAVOR) {
                "multi" -> {
                    FirebaseMessaging.getInstance().isAutoInitEnabled = true
                    subscribeToNotificationTopic("event_announcement_$id")
                }
            }
        }

        /**
         * Mirrors the subscribe method: for id "42" in "multi" it leaves "event_announcement_42",
         * and other flavors do nothing.
         */
        fun unsubscribeFromNotificationTopicWithId(id: String) {
            when (BuildConfig.FLAVOR) {
                "multi" -> {
                    FirebaseMessaging.getInstance().isAutoInitEnabled = true
                    unsubscribeFromNotificationTopic("event_announcement_$id")
                }
            }
        }
    }
}
