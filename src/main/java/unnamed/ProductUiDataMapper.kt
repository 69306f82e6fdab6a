/*
 * Builds InitUiData from either a product detail response or a deal item through one shared
 * builder. Deal items supply no membership or business-only badge flags, so those arguments are
 * null.
 */
package unnamed

import android.text.Html
import com.minolio.feature.product.detail.data.entity.cmm.base.info.SiteBanrInfo
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.minolio.feature.product.detail.data.entity.detail.PDInfo

fun getInitUiData(pdInfo: PDInfo?): InitUiData {
    return createUiData(
        siteNo = pdInfo?.item?.siteNo,
        siteNm = pdInfo?.item?.siteNm,
        siteBanrInfo = pdInfo?.itemInfo?.siteBanrInfo,
        mbrspItemYn = pdInfo?.item?.mbrspItemYn,
        bizOnlyBadgeYn = pdInfo?.item?.bizOnlyBadgeYn,
        bizOnlyBadgeNm = pdInfo?.item?.bizOnlyBadgeNm,
    )
}

fun getInitUiData(dealItem: DealItem?): InitUiData {
    return createUiData(
        siteNo = dealItem?.siteNo,
        siteNm = dealItem?.siteNm,
        siteBanrInfo = dealItem?.siteBanrInfo
    )
}

private fun createUiData(
    siteNo: String?,
    siteNm: String?,
    siteBanrInfo: SiteBanrInfo?,
    mbrspItemYn: String? = null,
    bizOnlyBadgeYn: String? = null,
    bizOnlyBadgeNm: String? = null,
): InitUiData {
    return InitUiData().apply {
        this.siteNo = siteNo
        this.siteNm = siteNm

        siteBanrInfo?.let {
            // The holiday badge wins, and the delivery badge is used only when the holiday type
            // maps to null.
            benefitBadge = getBenefitBadgeUiData(it.holyType) ?: getBenefitBadgeUiData(it.deliType)
            banr = getInitBannerUiData(it.banrType)
            // The extra shop icon is set only when its HTML message is non-empty; a missing url
            // becomes an empty string paired with the parsed HTML.
            it.etcType?.takeIf { shopIcon -> !shopIcon.htmlMsg.isNullOrEmpty() }?.let { shopIcon ->
                etcInfo = Html.fromHtml(shopIcon.htmlMsg) to (shopIcon.url ?: "")
            }
        }
        isMembershipItem = mbrspItemYn.isTrueY()
        // When the flag is not true, b2bItemText keeps InitUiData's default.
        if (bizOnlyBadgeYn.isTrueY()) {
            b2bItemText = bizOnlyBadgeNm.orEmpty()
        }
    }
}
