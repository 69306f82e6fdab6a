/*
 * Sealed set of memo screen tabs: the note list and search.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

sealed class MemoTab {

    /**
     * 메모 목록
     */
    data object NoteTab : MemoTab()

    /**
     * 검색
     */
    data object SearchTab : MemoTab()
}
