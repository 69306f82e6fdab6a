package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo

class OnAirFinishedUpdate(
    private val model: TemplateViewModel,
    private val holderInfo: HolderInfo
) {
    /**
     * Only the given holder is updated; section lists stay untouched.
     */
    suspend operator fun invoke() {
        model.updateHolderInfo(holderInfo)
    }
}
