package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.MomKidsCouponInfoItem
import com.minolio.feature.product.detail.data.entity.cmm.base.info.MomKidsMultiPurchItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponInfoItem

/**
 * One coupon row of the product detail. url opens the coupon's description or join page and
 * couponUrl issues the coupon; both are empty when the server sent none. offerId, offerDtlSeq,
 * siteNo and wantedCpnQty are the parameters of the issue request.
 */
data class CouponUiData(
    val type: String? = null,
    val couponTitle: String? = null,
    val dcTitle: String? = null,
    val dcDate: String? = null,
    val limitQty: String? = null,
    val dcValue: String? = null,
    val dcContent: String? = null,
    val url: String = "",
    val couponUrl: String = "",
    val offerId: String? = null,
    val offerDtlSeq: String? = null,
    val siteNo: String? = null,
    val wantedCpnQty: String? = null
)

/**
 * The coupon row for the first coupon of the list, its discount value as the title and its name
 * below; null when there is none.
 */
fun getCouponUiData(dataList: List<CouponInfoItem>?): CouponUiData? {
    val data = dataList?.firstOrNull() ?: return null
    return CouponUiData(
        type = data.type,
        couponTitle = data.dcValue,
        dcTitle = data.dcTitle,
        dcDate = data.dcDate,
        limitQty = data.cpnEapsnIssueLimitQty,
        dcValue = data.dcValue,
        dcContent = data.dcMsg,
        url = data.url.orEmpty(),
        couponUrl = data.couponUrl.orEmpty(),
        offerId = data.offerId,
        offerDtlSeq = data.offerDtlSeq,
        siteNo = data.siteNo,
        wantedCpnQty = data.wantedCpnQty
    )
}

/**
 * A mom-kids coupon: its discount value and message, the join page as url.
 */
fun getCouponUiData(data: MomKidsCouponInfoItem): CouponUiData = CouponUiData(
    dcValue = data.dcValue,
    dcContent = data.dcMsg,
    url = data.joinUrl.orEmpty(),
    couponUrl = data.couponUrl.orEmpty(),
    offerId = data.offerId,
    offerDtlSeq = data.offerDtlSeq,
    siteNo = data.siteNo,
    wantedCpnQty = data.wantedCpnQty
)

/**
 * A mom-kids multi-purchase discount: no coupon to issue, only its title, message and join page.
 */
fun getCouponUiData(data: MomKidsMultiPurchItem): CouponUiData = CouponUiData(
    dcTitle = data.dcTitle,
    dcContent = data.dcMsg,
    url = data.joinUrl.orEmpty()
)
