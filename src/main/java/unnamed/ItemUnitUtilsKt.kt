/*
 * Extension helpers on ItemUnit: they build a log property map, a combined id string, open a
 * detail URL, and wrap the unit in a read-through AdvertInfo view.
 */
package unnamed

import androidx.collection.ArrayMap
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * A new map is built on every read, so callers get their own copy.
 */
val ItemUnit.brazeLogDataProperty: ArrayMap<String, Any>
    get() {
        return ArrayMap<String, Any>().apply {
            put("item_id", this@brazeLogDataProperty.itemId)
            put("brand_id", "")
            put("lwst_sellprc", this@brazeLogDataProperty.displayPrc)
            // Takes the type of the first benefitGrp2 entry, or an empty string when that entry or
            // its type is absent.
            put("shpp_type_dtl_cd", this@brazeLogDataProperty.benefitGrp2.safeGet(0)?.type.orEmpty())
            // -1 is passed as the fallback value for the quantity parse.
            put("usabl_inv_qty", StringUtils2.toIntDef(this@brazeLogDataProperty.usablInvQty, -1))
            // The stored value is true when the item is not sold out.
            put("sell_stat_cd", !ProductUnitHelper.isSoldOut(this@brazeLogDataProperty))
            put("item_img_url", this@brazeLogDataProperty.itemImgUrl)
        }
    }

val ItemUnit.uItemIdAndSaleStrNo: String
    get() {
        // Joins uitemId and salestrNo with "+" as the separator.
        return StringUtils2.concatString(arrayOf(uitemId, salestrNo), "+")
    }

/**
 * 리스트에 담기 기능 버튼을 클릭 했을 경우 상세화면으로 이동한다
 *
 * @param [linkUrl] 상세 URL
 */
@JvmOverloads
fun ItemUnit.openDetailFragmentByCartBtn(linkUrl: String? = cartItemLnkd) {
    val addParams = mutableMapOf<String, Any>("itemUnit" to this)
    UrlOpener.openUrl(
        url = linkUrl?.ifEmpty { itemLnkd } ?: itemLnkd,
        params = addParams
    )
}

/**
 * Every getter reads the receiver on each access, so later changes to the ItemUnit show through
 * this view; adUnitType is always ITEM.
 */
fun ItemUnit.toIAdvertise(): AdvertInfo {
    return object : AdvertInfo {
        override val adIdx: String
            get() = this@toIAdvertise.adIdx
        override val adUnitType: AdUnitType
            get() = AdUnitType.ITEM
        override val advertAcctClsId: String
            get() = this@toIAdvertise.advertAcctClsId
        override val advertAcctId: String
            get() = this@toIAdvertise.advertAcctId
        override val advertBidId: String
            get() = this@toIAdvertise.advertBidId
        override val advertBilngTypeCd: String
            get() = this@toIAdvertise.advertBilngTypeCd
        override val advertExtensTeryDivCd: String
            get() = this@toIAdvertise.advertExtensTeryDivCd
        override val advertKindCd: String
            get() = this@toIAdvertise.advertKindCd
        override val itemId: String
            get() = this@toIAdvertise.itemId
        override val priorAdvertAcctGrpId: String
            get() = this@toIAdvertise.priorAdvertAcctGrpId
        override val isAdvertise: Boolean
            get() = ProductUnitHelper.isAdItem(this@toIAdvertise)

    }
}
