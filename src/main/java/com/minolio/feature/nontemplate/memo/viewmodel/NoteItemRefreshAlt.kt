/*
 * Same NOTE_ITEM refresh exposed as invoke, so an instance is called like a function: fetch
 * section, set holders, update view.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.NoteSection

class NoteItemRefreshAlt(private val model: MemoViewModel) {

    suspend operator fun invoke() {
        val cachedList = model.getCachedSection(NoteSection.NOTE_ITEM)
        model.setHolderInfoList(cachedList, NoteSection.NOTE_ITEM)
        model.updateNoteItemView()
    }
}
