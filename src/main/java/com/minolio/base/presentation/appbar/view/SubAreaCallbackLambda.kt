/*
 * Forwards only the first of three arguments to the wrapped Int callback.
 */
package com.minolio.base.presentation.appbar.view

class SubAreaCallbackLambda(private val callback: (Int) -> Unit) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        callback.invoke(p1)
    }
}
