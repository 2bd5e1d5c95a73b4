package com.ixroro

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixroro.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The README's start command: the host's part only. Starts the stand-in server, launches the app
 * the way Android does (the manifest's application, then the launcher intent) and prints what the
 * first screen shows and which screen it opens next. The flavor is the JVM setting -Dflavor.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val server = StandInServer.start()
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
            // Let the first fetches answer and their results reach the main thread.
            repeat(20) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            println("Flavor ${BuildConfig.FLAVOR}: ${splash.javaClass.simpleName} shows")
            texts(splash.window.decorView).forEach { println("  $it") }
            shadowOf(splash).nextStartedActivity?.let { println("and opens ${it.component?.className}") }
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
