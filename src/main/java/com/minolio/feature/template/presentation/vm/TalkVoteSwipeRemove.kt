/*
 * After a vote swipe, sends any non-empty text as an event, drops the swiped vote, then removes or
 * updates the holder.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.HolderInfo
import unnamed.ItemData
import unnamed.TTalkVoteSwipeUiData
import unnamed.TemplateAction
import unnamed.VoteItem

class TalkVoteSwipeRemove(
    private val text: String?,
    private val model: TemplateViewModel,
    private val uiData: TTalkVoteSwipeUiData?,
    private val voteItem: VoteItem,
    private val holderInfo: HolderInfo,
    private val index: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        text?.let {
            if (it.isNotEmpty()) {
                model.channelHelper.sendEvents(
                    TemplateAction.ItemDataAction(
                        data = ItemData.TextData(it)
                    )
                )
            }
        }
        uiData?.voteList?.remove(voteItem)
        // The holder is removed at index only when a non-null vote list becomes empty; a null
        // uiData or null vote list falls through to an update.
        if (uiData != null && uiData.voteList?.isEmpty() == true) {
            model.removeHolderInfo(holderInfo, index)
        } else {
            model.updateHolderInfo(holderInfo)
        }
    }
}
