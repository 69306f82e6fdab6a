/*
 * Callable that does nothing, usable where an empty callback is needed.
 */
package com.minolio.base.presentation.template.holder.unit.rollingbanr.abcmm.view

internal object PlayPauseNoOp : Function0<Unit> {
    override fun invoke() {}
}
