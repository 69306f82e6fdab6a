/*
 * Holds a posting's id and type code, with mutable selection and count.
 */
package unnamed

data class HelpfulUiData(
    override val postngId: String,
    override val postngLibuTypeCd: String,
    override var isSelected: Boolean,
    override var count: String,
) : PostingCountItem
