/*
 * Suspend continuation for a talk vote: sends non-empty text as an ItemDataAction event, then
 * updates the holder info.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo
import unnamed.ItemData
import unnamed.TemplateAction

class TalkVoteSendTextContinuation(
    private val text: String?,
    private val model: TemplateViewModel,
    private val holderInfo: HolderInfo
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Null or empty text sends nothing, but the holder update below still runs.
        text?.let {
            if (it.isNotEmpty()) {
                val action = TemplateAction.ItemDataAction(
                    data = ItemData.TextData(it)
                )
                model.channelHelper.sendEvents(action)
            }
        }
        model.updateHolderInfo(holderInfo)
    }
}
