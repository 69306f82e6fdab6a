/*
 * Rebuilds NOTE_ITEM holders from getCachedSection's result via setHolderInfoList, then calls
 * updateNoteItemView, in that order.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.NoteSection

class NoteItemRefresh(val model: MemoViewModel) {

    suspend fun refresh() {
        val originalItemList = model.getCachedSection(NoteSection.NOTE_ITEM)

        model.setHolderInfoList(originalItemList, NoteSection.NOTE_ITEM)
        model.updateNoteItemView()
    }
}
