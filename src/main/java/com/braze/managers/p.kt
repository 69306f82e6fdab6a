/*
 * Waits one second inside the given coroutine scope, then passes a new payload to manager.a.
 */
package com.braze.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class p(private val manager: q) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        val payload = com.braze.models.outgoing.j()
        manager.a(payload)
    }
}
