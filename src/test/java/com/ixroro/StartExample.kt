package com.ixroro

import android.content.Intent
import com.ixroro.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
            // The branded flavors fetch first; global waits for a tap on the search bar.
            val next = splash.nextStarted(if (BuildConfig.FLAVOR == "global") 500 else 10000)
            println("Flavor ${BuildConfig.FLAVOR}: ${splash.javaClass.simpleName} shows")
            texts(splash.window.decorView).filter { it.isNotBlank() }.forEach { println("  $it") }
            next?.let { println("and opens ${it.component?.className}") }
        } finally {
            server.stop()
        }
    }
}
