/*
 * Observer that passes each value to a wrapped function, with equality and hash taken from that
 * function, so two wrappers of the same function instance compare equal.
 */
package com.minolio.base.presentation.template.vm

import androidx.lifecycle.Observer

/**
 * FunctionObserver 은 람다형 이벤트 전달을 위한 이벤트 옵저버.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
