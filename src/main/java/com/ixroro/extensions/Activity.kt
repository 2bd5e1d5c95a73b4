/*
 * Launches a GlobalScope coroutine only if the activity is neither finishing nor destroyed. The
 * check runs once at launch, so the coroutine is not tied to the activity's later lifecycle.
 */
package com.ixroro.extensions

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun Activity.launchIfActivityValid(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    if (!isFinishing && !isDestroyed) {
        GlobalScope.launch(
            context = context,
            block = block
        )
    }
}
