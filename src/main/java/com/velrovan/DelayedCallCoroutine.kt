/*
 * Defers the event's data binding to a suspend entry point.
 */
package com.velrovan

class DelayedCallCoroutine(val event: AppBarViewGroupEvent) {

    suspend fun run() {
        event.bindData()
    }
}
