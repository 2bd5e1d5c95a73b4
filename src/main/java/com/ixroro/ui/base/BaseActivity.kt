package com.ixroro.ui.base

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.ixroro.analytics.AnalyticsManager
import com.ixroro.auth.AuthManager
import com.ixroro.data.PrefManager
import com.ixroro.ui.auth.AuthenticationActivity
import javax.inject.Inject

/**
 * Base for every activity: injected managers, fade transitions for the window, and launching and
 * finishing that do nothing once the activity is going away.
 */
abstract class BaseActivity : AppCompatActivity(), AnalyticsInterface {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Entering is held back until the pre-draw listener below releases it, so the transition
        // starts on a laid-out window.
        postponeEnterTransition()
        val transition: Transition = Fade()
        // Exclude the status bar from the transition so that things are not weird.
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        // We also don't like when the navigation bar is moved around.
        transition.excludeTarget(android.R.id.navigationBarBackground, true)
        // The calls to window features are necessary to enable the content transitions for the entire window.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.exitTransition = transition
        window.enterTransition = transition

        val decorView: View = window.decorView // Need this to check if it's drawn later.
        val viewTreeObserver: ViewTreeObserver = decorView.viewTreeObserver
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The views have been laid out but not drawn yet, so the postponed transition can start now.
                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another activity, so each return is
        // reported again.
        analyticsManager.onResume(analyticsScreen)
    }

    override fun finish() {
        // A second call while already finishing or after destruction does nothing.
        if (!isDestroyed && !isFinishing) {
            super.finish()
        }
    }

    fun launchActivity(cls: Class<*>,
                       bundle: Bundle? = null,
                       intent: Intent = Intent(this, cls),
                       pairs: ArrayList<Pair<View, String>> = ArrayList()) {
        // The options are built even when no launch follows; with no pairs the bundle still
        // requests a scene transition.
        val activityTransitionBundle = ActivityOptionsCompat
                .makeSceneTransitionAnimation(this, *pairs.toTypedArray()).toBundle()
        if (!isDestroyed && !isFinishing) {
            if (bundle != null) {
                // Transition options are merged into the caller's bundle, so that bundle is
                // changed.
                bundle.putAll(activityTransitionBundle)
                ActivityCompat.startActivity(this, intent, bundle)
            } else {
                ActivityCompat.startActivity(this, intent, activityTransitionBundle)
            }
        }
    }

    fun launchAuth(destinationIntent: Intent?) {
        val intent = Intent(this, AuthenticationActivity::class.java)
        // With a null destination, authentication opens with no extra to forward afterwards.
        destinationIntent?.let { intent.putExtra("extra:destination", it) }
        launchActivity(AuthenticationActivity::class.java, intent = intent)
        // Replaces the animation of the launch just made: slide in, and 0 means no exit animation.
        overridePendingTransition(android.R.anim.slide_in_left, 0)
    }

}
