/*
 * Wraps a suspending block in a CompletableFuture that runs on the IO dispatcher, inside one
 * shared scope that nothing here cancels.
 */
package com.albelix.v2.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.future.future
import java.util.concurrent.CompletableFuture

/** Runs suspending store and network work in the background for callers that want a future. */
object AsyncRunner {
    /**
     * With SupervisorJob, a failing block fails only its own future and leaves the other running
     * blocks alone.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun <T> runAsync(block: suspend () -> T): CompletableFuture<T> = scope.future { block() }
}
