/*
 * Suspend action that, when invoked, passes the sections given at construction to
 * addOrUpdateSectionList.
 */
package com.minolio.base.presentation.template.vm

import unnamed.SectionInfo as TemplateSection

class LoadApiUpdate(
    private val model: TemplateViewModel,
    private val list: ArrayList<TemplateSection>
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.addOrUpdateSectionList(sectionList = list)
    }
}
