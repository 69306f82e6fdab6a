/*
 * Applies a found-note result after marking network success and hiding loading. Each pair's first
 * value is matched against a section ordinal. Tooltip, item and title lists are cached under that
 * section. Every pair's list, matched or not, is then installed, and the bottom buttons are
 * refreshed once per pair.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.HolderInfo
import unnamed.MemoTitleUiData
import unnamed.NoteSection
import unnamed.Pair2

internal class FindNoteSuccess(private val model: MemoViewModel, private val list: ArrayList<Pair2<Int, ArrayList<HolderInfo>>>) :
    suspend () -> Unit {
    override suspend fun invoke() {
        model.networkSuccess()
        model.hideLoading()

        list.forEach { pair2 ->
            when (pair2.first) {
                NoteSection.NOTE_TOOLTIP.ordinal -> {
                    model.setCachedSection(NoteSection.NOTE_TOOLTIP, pair2.second)
                }
                NoteSection.NOTE_ITEM.ordinal -> {
                    model.setCachedSection(NoteSection.NOTE_ITEM, pair2.second)
                }
                NoteSection.TITLE.ordinal -> {
                    model.setCachedSection(NoteSection.TITLE, pair2.second)
                    // A missing first entry yields null here, which fails the type check, so
                    // memoMode keeps its value.
                    pair2.second.getOrNull(0)?.data.let {
                        if (it is MemoTitleUiData) {
                            model.memoMode = it.memoMode
                        }
                    }
                }
            }

            model.setHolderInfoList(pair2.second, pair2.first)
            model.updateBottomButtonView()
        }
    }
}
