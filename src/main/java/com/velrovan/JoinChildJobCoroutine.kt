package com.velrovan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Holds one job. joinChild compares it with the caller's job to decide whether to cancel it.
 */
class JoinChildJobCoroutine(private val child: Job) {
    // Any other child is cancelled and awaited; the job running this block is only awaited.
    suspend fun CoroutineScope.joinChild() {
        if (child != coroutineContext.job) {
            child.cancelAndJoin()
        } else {
            child.join()
        }
    }
}
