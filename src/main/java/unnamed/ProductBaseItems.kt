package unnamed

import android.widget.CompoundButton
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * The product row of a search result list: the item's ProductUnit wrapped in a viewType row,
 * with the area log depth1|depth2 (and searchParam) when depths are given.
 * isAdvertise marks the row as an ad (ad flag and badge) even when the item itself carries no ad
 * marking; rows of the ad block opened from the plan shop button (isDrivenPnshopBtn) keep the ad
 * flag but show no badge of their own, the block's header marks them.
 * checkedChangeListener is the row's check (delete/select) action.
 */
fun ProductBaseItemHelper.getProductBaseItem(
    viewType: Int,
    itemUnit: ItemUnit,
    bridgeCallback: ScreenContext?,
    reactingDepth1: String? = null,
    reactingDepth2: String? = null,
    searchParam: TrackingParam? = null,
    isAdvertise: Boolean = false,
    isDrivenPnshopBtn: Boolean = false,
    checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null,
): ListItem {
    val unit = ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback)
    if (isAdvertise) {
        unit.repMediaData.isAdItem = true
        unit.repMediaData.isShowAdBadge = !isDrivenPnshopBtn
    } else if (isDrivenPnshopBtn) {
        unit.repMediaData.isShowAdBadge = false
    }
    unit.checkChangedListener = checkedChangeListener
    return ItemCreator.create(
        viewType,
        unit,
        reactingDepth1,
        reactingDepth2,
        searchParam = searchParam,
    )
}
