/*
 * Holds a query, number and mutable isLast flag; toString prints all three.
 */
package unnamed

data class MemoNoteItemInnerUiData(val query:String, var isLast:Boolean, val number:String){
    override fun toString(): String {
        return "MemoNoteItemInnerUiData(query=$query, isLast=$isLast, number=$number)"
    }
}
