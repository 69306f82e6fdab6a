/*
 * NOTE_ITEM refresh under a named method: section from getCachedSection goes to setHolderInfoList
 * before updateNoteItemView runs.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.NoteSection

class NoteItemRefreshLast(private val model: MemoViewModel) {

    suspend fun refreshNoteItems() {
        val original = model.getCachedSection(NoteSection.NOTE_ITEM)
        model.setHolderInfoList(original, NoteSection.NOTE_ITEM)
        model.updateNoteItemView()
    }
}
