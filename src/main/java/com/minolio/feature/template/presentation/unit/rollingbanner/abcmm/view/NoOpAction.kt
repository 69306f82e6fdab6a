/*
 * Shared callback of type () -> Unit whose invoke does nothing.
 */
package com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view

internal val NO_OP_ACTION = object : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
