/*
 * Reinstalls the cached note item section as the live note item list, then redraws that view.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

import unnamed.NoteSection

internal class RequestQueueUpdate(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.setHolderInfoList(model.getCachedSection(NoteSection.NOTE_ITEM), NoteSection.NOTE_ITEM)
        model.updateNoteItemView()
    }
}
