/*
 * Suspend action that merges the captured section list into the model through
 * addOrUpdateSectionList.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.SectionInfo

class OnAirFinishedSectionList(
    private val model: TemplateViewModel,
    private val list: ArrayList<SectionInfo>
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.addOrUpdateSectionList(list)
    }
}
