/*
 * Performs the same removal as RemoveFirstBodyItem, as a separate type used on the API-error path.
 */
package com.minolio.base.presentation.template.vm

import unnamed.HolderInfo

class RemoveFirstBodyItemOnError(
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo
) : suspend () -> Unit {
    override suspend fun invoke(){
        model.removeFindFirstSectionBodyList(indexInfo)
    }
}
