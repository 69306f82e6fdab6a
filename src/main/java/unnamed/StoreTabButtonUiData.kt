/*
 * Immutable UI values for a store tab button: a corner-rounding flag and two colour ints. toString
 * spells out all three.
 */
package unnamed

import androidx.annotation.ColorInt

/**
 * 매장 탭 버튼에서 사용할 UI 데이터
 */
data class StoreTabButtonUiData(val isCornerRound: Boolean, @ColorInt val borderColor: Int, @ColorInt val iconTintColor: Int) {
    override fun toString() = "StoreTabButtonUiData(isCornerRound=$isCornerRound, borderColor=$borderColor, iconTintColor=$iconTintColor)"
}
