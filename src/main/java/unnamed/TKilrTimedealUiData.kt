/*
 * Holds time-deal items and a mask spec. Scrolling UI is used only when there are two or more
 * items and horizontal scroll is allowed.
 */
package unnamed

import unnamed.TKilrTimedealInnerUiData as KilrTimedealInnerUiData

data class TKilrTimedealUiData(
    val itemList: List<KilrTimedealInnerUiData>,
    private val hasHoriScroll: Boolean,
    val uiMaskSpec: StoreUiMaskSpec
) {
    val useScrollUi: Boolean
        get() = itemList.size > 1 && hasHoriScroll
}
