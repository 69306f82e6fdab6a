/*
 * Display strings for one recommended content set.
 */
package unnamed

import unnamed.SwipeProductUnit as MiniImageUnitData

data class RecomContentsSetUiData(
    val typeNm: String,
    val imgUrl: String,
    val linkUrl: String,
    val title: String,
    val moreText: String,
) {
    /**
     * These are declared in the class body, so subTitle and swipeProductUnit are left out of
     * equals, hashCode, toString and copy.
     */
    var subTitle: String? = null
    var swipeProductUnit: MiniImageUnitData? = null
}
