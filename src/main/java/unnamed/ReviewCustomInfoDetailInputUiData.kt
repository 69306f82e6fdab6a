package unnamed

import unnamed.DetailInputItemUiData as DetailInputItemUiData1

/**
 * Only the group id and name are required; every other field may be null.
 */
data class ReviewCustomInfoDetailInputUiData(
    val mndtyYn: String?,
    val attrGroupId: String,
    val attrGroupName: String,
    val title: String?,
    val subTitle: String?,
    val input1: DetailInputItemUiData1?,
    val input2: DetailInputItemUiData1?
)
