/*
 * Suspend action that, when invoked, hands the sections given at construction to the model's
 * addOrUpdateSectionList.
 */
package com.minolio.base.presentation.template.vm

import unnamed.SectionInfo as TemplateSection

class LoadInitUpdate(
    private val model: TemplateViewModel,
    private val sections: ArrayList<TemplateSection>
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.addOrUpdateSectionList(sectionList = sections)
    }
}
