/*
 * When invoked, passes the section list captured at construction to the view model to add or
 * update.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.SectionInfo

class LoadApiContinuation(
    private val viewModel: TemplateViewModel,
    private val sectionList: ArrayList<SectionInfo>
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.addOrUpdateSectionList(sectionList)
    }
}
