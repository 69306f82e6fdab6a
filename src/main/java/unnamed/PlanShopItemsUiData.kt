/*
 * Groups a plan shop item info with the holder lists built for it; the title holders may be null,
 * the item list may not.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import unnamed.HolderInfo as GoodsHolderInfo

data class PlanShopItemsUiData(
    val titleHolder: ArrayList<GoodsHolderInfo>?,      // 타이틀 홀더
    val itemHolderList: ArrayList<GoodsHolderInfo>,     // 상품 리스트
    val planShopItemInfo: PlanShopItemInfo
)
