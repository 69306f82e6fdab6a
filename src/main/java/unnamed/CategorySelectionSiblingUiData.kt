package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CategorySelectionSiblingUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val linkUrl: String?
) {
    // id, name, url 필요
    // selected, bgColor 등은 기본으로 가지고 아래에 추가로 추가되는 정보들
    @ColorInt
    var bgColor = Color.parseColor("#FAFAFA")
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isShowArrow: Boolean = false
    var isSelected: Boolean = false
}
