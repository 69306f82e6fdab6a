/*
 * Immutable value holding an attribute group's id, name, titles, mndtyYn value and two optional
 * inputs.
 */
package unnamed


data class ReviewCustomInfoDetailInputUiData(
    val mndtyYn: String?,
    val attrGroupId: String,
    val attrGroupName: String,
    val title: String?,
    val subTitle: String?,
    val input1: DetailInputItemUiData?,
    val input2: DetailInputItemUiData?
)
