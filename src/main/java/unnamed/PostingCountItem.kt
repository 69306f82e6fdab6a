/*
 * Selectable count item with postngId and postngLibuTypeCd, and a mutable selection and count.
 */
package unnamed

interface PostingCountItem : SelectableCount {
    val postngId: String
    val postngLibuTypeCd: String
    override var isSelected: Boolean
    override var count: String
}
