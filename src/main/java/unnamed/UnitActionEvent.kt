package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Events a checkable product unit posts to its screen.
 */
sealed class UnitActionEvent {

    /** 상품 선택/해제: isChecked is the item's state before the tap. */
    class UnitActionSelection(val origin: ItemUnit, val isChecked: Boolean) : UnitActionEvent()
}
