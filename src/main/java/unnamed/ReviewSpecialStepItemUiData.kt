/*
 * Step item whose writeComplete is a var, the only field changeable after construction.
 */
package unnamed

data class ReviewSpecialStepItemUiData(
    val stepTitleName: String = "",
    val stepImageUrl: String = "",
    var writeComplete: Boolean,
)
