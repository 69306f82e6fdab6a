/*
 * Holds the mutable list of inner items for one memo note row.
 */
package unnamed

data class MemoNoteItemUiData(
    var list: ArrayList<MemoNoteItemInnerUiData>
) {
    override fun toString(): String {
        return "MemoNoteItemUiData(list=$list)"
    }
}
