/*
 * Marks the network as failed and shows an alert: its first action repeats the find-note request,
 * its second does nothing.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class FindNoteFailure(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.networkFail()
        model.showAlert("네트워크에 연결할 수 없습니다.",
            "재시도",
            {
                model.requestFindNoteApi()
            },
            "닫기",
            {
                // nothing
            })
    }
}
