/*
 * When invoked, passes its captured section list to the view model's add-or-update step for
 * sections.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.SectionInfo

class LoadInitContinuation(
    private val viewModel: TemplateViewModel,
    private val sectionList: ArrayList<SectionInfo>
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.addOrUpdateSectionList(sectionList)
    }
}
