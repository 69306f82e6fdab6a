/*
 * Clears the model's note item list, redraws the note item view, and only then sends the
 * delete-all request.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class DeleteAllNote(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        if (model.getNoteItemInnerListSize() > 0) {
            model.getNoteItemInnerList()?.clear()
            model.updateNoteItemView()
            // 컨텐츠 리스트가 없으면 API는 쏘지 않는다.
            model.requestDeleteAllNoteApi()
        }
    }
}
