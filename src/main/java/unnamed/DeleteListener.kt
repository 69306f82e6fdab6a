/*
 * Receives the memo note item whose delete action was clicked.
 */
package unnamed

interface DeleteListener {
    fun onDeleteClicked(data: MemoNoteItemInnerUiData)
}
