/*
 * Maps vertical item swipe data to a title UI model, or to null when no title should be shown.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.dept.TDeptVrtcItemSwipeDiData

fun getTDeptVrtcItemSwipeTitleUiData(src: TDeptVrtcItemSwipeDiData?): SwipeTitleUiData? {
    // hasTitle이 Y이고 상품 목록이 있는 경우에만 maiTitleNm1 + maiTitleNm2 조합하여 화면에 노출한다.
    if (src == null) return null

    var titleDiData = src
    // A title needs hasTitle passing isTrueY and a non-empty item list. Otherwise the mapper
    // returns null, even for non-null input.
    if (!titleDiData.hasTitle.isTrueY() || titleDiData.itemList.isNullOrEmpty()) titleDiData = null
    if (titleDiData == null) return null

    return SwipeTitleUiData(
        concatString(
            titleDiData.maiTitleNm1,
            titleDiData.maiTitleNm2
        )
    )
}
