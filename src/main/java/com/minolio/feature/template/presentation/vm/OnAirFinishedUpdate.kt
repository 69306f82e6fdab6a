/*
 * Suspend action that pushes the captured holder info back to the model through updateHolderInfo.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo

class OnAirFinishedUpdate(
    private val model: TemplateViewModel,
    private val holderInfo: HolderInfo
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.updateHolderInfo(holderInfo)
    }
}
