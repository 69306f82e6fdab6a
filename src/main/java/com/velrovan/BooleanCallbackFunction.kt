/*
 * Wraps a (Boolean) -> Unit callback in a Lambda subclass, so calling it passes the flag straight
 * to the callback.
 */
package com.velrovan

import kotlin.jvm.internal.Lambda

class BooleanCallbackFunction(private val callback: (Boolean) -> Unit) : Lambda<Unit>(1),
    (Boolean) -> Unit {
    override operator fun invoke(visible: Boolean) {
        callback(visible)
    }
}
