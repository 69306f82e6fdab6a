/*
 * Suspend callback that takes a fetched section list and a refresh flag, forwards any pending
 * action, then runs ClickTabSectionUpdate inside processVM.
 */
package com.minolio.feature.template.presentation.vm

import unnamed.RequestItem
import unnamed.HolderInfo
import unnamed.SectionInfo
import unnamed.TemplateAction

class ClickTabContinuation(
    private val pendingEvent: TemplateAction?,
    private val model: TemplateViewModel,
    private val indexInfo: HolderInfo.IndexInfo,
    private val data: RequestItem
) : suspend (ArrayList<SectionInfo>, Boolean) -> Unit {
    override suspend operator fun invoke(sectionList: ArrayList<SectionInfo>, isRefresh: Boolean) {
        // A null pendingEvent skips sending; otherwise it goes out before the section update is
        // scheduled.
        pendingEvent?.let {
            model.channelHelper.sendPendingEvent(event = it)
        }
        // 조회 완료
        with(model) { model.processVM(isRefresh) {
            ClickTabSectionUpdate(model, indexInfo, sectionList, data)()
        } }
    }
}
