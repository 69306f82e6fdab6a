/*
 * Empty callback used as onShowAllClicked's default in IndexRollingControlView.
 */
package com.minolio.base.presentation.template.holder.unit.rollingbanr.abcmm.view

internal object ShowAllNoOp : Function0<Unit> {
    override fun invoke() {}
}
