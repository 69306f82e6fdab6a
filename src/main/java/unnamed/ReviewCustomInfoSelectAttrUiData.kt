/*
 * Holds one attribute group's id, name and optional selection.
 */
package unnamed

data class ReviewCustomInfoSelectAttrUiData(
    val attrGroupId: String,
    val attrGroupName: String,
    val selectAttr: Pair2<ContentInput, ArrayList<String>>?,
)
