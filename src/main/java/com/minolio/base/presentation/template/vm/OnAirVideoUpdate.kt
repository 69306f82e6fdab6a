/*
 * Suspend action that finds the section by key and passes it, with the index info, to
 * updateFindFirstSectionBodyList. Nothing happens when no section matches.
 */
package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo
import unnamed.StoreCommonUtil.Companion as SectionBodyHelper

class OnAirVideoUpdate(
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.findSection(indexInfo.sectionKey)?.let { section ->
            SectionBodyHelper.updateFindFirstSectionBodyList(
                section,
                indexInfo
            )
        }
    }
}
