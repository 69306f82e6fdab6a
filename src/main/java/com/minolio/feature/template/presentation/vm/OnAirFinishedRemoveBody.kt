/*
 * Suspend action asking the model to remove the section body entry found by the index info.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo

class OnAirFinishedRemoveBody(
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.removeFindFirstSectionBodyList(indexInfo)
    }
}
