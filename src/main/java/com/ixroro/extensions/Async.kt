package com.ixroro.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Parent of every job started by [launchAsync], so [cancelAllAsync] can stop them. */
private val asyncJob = SupervisorJob()

/** Starts [block] on the main thread. */
fun launchAsync(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(Dispatchers.Main + asyncJob).launch(block = block)

/** Runs [block] off the main thread and returns its result once it and its children are done. */
suspend fun <T> asyncAwait(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)

/** Cancels every job started by [launchAsync] that is still running. */
fun cancelAllAsync() = asyncJob.cancelChildren()
