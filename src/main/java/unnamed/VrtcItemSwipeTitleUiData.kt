package unnamed

/**
 * Title line shown above a vertical item swipe; dispTxt is empty when there is no title text.
 */
data class VrtcItemSwipeTitleUiData(
    val dispTxt: String
)

/**
 * The name the department title mapper builds it under.
 */
typealias SwipeTitleUiData = VrtcItemSwipeTitleUiData
