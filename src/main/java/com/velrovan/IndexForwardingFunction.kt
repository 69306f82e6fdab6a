package com.velrovan

import kotlin.jvm.internal.Lambda

/**
 * Adapts a one-argument callback to three arguments, forwarding only the first.
 */
class IndexForwardingFunction(
    private val callback: (Int) -> Unit
) : Lambda<Unit>(3), Function3<Int, Int, Boolean, Unit> {
    override fun invoke(
        p1: Int,
        p2: Int,
        p3: Boolean
    ) {
        // 첫 번째 인자(p1)만 사용하고, 두 번째 인자(p2)와 세 번째 인자(p3)는 무시합니다.
        callback(p1)
    }
}
