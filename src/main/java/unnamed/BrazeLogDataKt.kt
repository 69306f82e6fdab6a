package unnamed

import androidx.collection.ArrayMap
import com.minolio.feature.product.detail.data.entity.deal.DealDispDealCmptList
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo

// Properties shared by the product detail and deal Braze log events, declared as extension functions.

/**
 * PDBase
 * - item_id
 * - brand_id
 * - lwst_sellprc
 * - shpp_type_dtl_cd
 * - item_img_url
 */
fun PDInfo.getBrazeLogDataProperty() = ArrayMap<String, Any?>().apply {
    // Every key is always put, even when its value is null, so the map always holds these five
    // keys.
    put("item_id", item?.itemId)
    put("brand_id", item?.brand?.brandId)
    put("lwst_sellprc", item?.price?.bestAmt)
    put("shpp_type_dtl_cd", itemInfo?.siteBanrInfo?.deliType?.type)
    // getOrNull(0) gives a null URL for an empty image list instead of throwing.
    put("item_img_url", item?.uitemImgList?.getOrNull(0)?.imgUrl)
}

/**
 * DealBase
 * - item_id
 * - brand_id
 * - lwst_sellprc
 * - item_img_url
 */
fun DealInfo.getBrazeLogDataProperty() = ArrayMap<String, Any?>().apply {
    // The deal map has no shpp_type_dtl_cd key, and brand and price are read straight off item.
    put("item_id", item?.itemId)
    put("brand_id", item?.brandId)
    put("lwst_sellprc", item?.bestAmt)
    put("item_img_url", item?.uitemImgList?.getOrNull(0)?.imgUrl)
}

/**
 * Deal component list: it carries no brand id, so brand_id is put as null; the price is its sell
 * price.
 */
fun DealDispDealCmptList.getBrazeLogDataProperty() = ArrayMap<String, Any?>().apply {
    put("item_id", itemId)
    put("brand_id", null)
    put("lwst_sellprc", itemSellPrc)
    put("item_img_url", itemImgUrl)
}

/**
 * DealItemData: built from its deal component list.
 */
fun DealItemData.getBrazeLogDataProperty() = dispDealCmptList.getBrazeLogDataProperty()
