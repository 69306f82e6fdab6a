/*
 * Suspend action that asks the model to remove the body entry matched by the given index info.
 */
package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo

class RemoveFirstBodyItem(
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo
) : suspend () -> Unit {
    override suspend fun invoke(){
        model.removeFindFirstSectionBodyList(indexInfo)
    }
}
