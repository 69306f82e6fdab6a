/*
 * Cancels the coroutines already running under the event's scope and waits for each one to finish,
 * using one helper coroutine per child.
 */
package com.velrovan

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class ChildJobsCoroutine(private val event: AppBarViewGroupEvent) {

    suspend fun run() {
        // Each helper starts UNDISPATCHED, so it runs on the calling thread until it first
        // suspends. JoinChildJobCoroutine cancels and awaits a child unless that child is the job
        // running the helper.
        event.scope.coroutineContext.job.children.forEach { child ->
            event.scope.launch(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
                with(JoinChildJobCoroutine(child)) { joinChild() }
            }
        }
    }
}
