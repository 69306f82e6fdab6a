/*
 * Turns banner entities into DynamicBannerUiData items and skips any source whose image URL is
 * null or empty. The list overload sends BannerList and MarketingBanr elements to the two add
 * helpers, which append to one shared result list. It returns null instead of an empty list. The
 * single-item overloads build their item through createBannerItem and also return null when there
 * is no image.
 */
package unnamed

import androidx.core.text.HtmlCompat
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.detail.data.entity.cmm.base.info.MarketingBanr
import com.minolio.feature.product.detail.data.entity.detail.base.MbrspInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import unnamed.DynamicBannerUiData as BannerData

/**
 * Appends only when imgFileNm is non-empty. The image goes to the constructor, and the link and
 * replacement text are copied as they are, even when null.
 */
fun addBannerList(banrList: BannerList, retBanrData: ArrayList<BannerData>) {
    banrList.imgFileNm?.takeIf { it.isNotEmpty() }?.let {
        retBanrData.add(BannerData(it).apply {
            this.linkUrl = banrList.lnkdUrl
            this.rplcTxt = banrList.banrRplcTextNm
        })
    }
}

fun addMarketingBanner(marketingBanr: MarketingBanr, retBanrData: ArrayList<BannerData>) {
    marketingBanr.marketingBanrImgUrl?.takeIf { it.isNotEmpty() }?.let {
        retBanrData.add(BannerData(it).apply {
            this.linkUrl = marketingBanr.marketingBanrUrl
            this.rplcTxt = marketingBanr.marketingBanrRplcText
            this.marketingBanrId = marketingBanr.marketingBanrId
            this.marketingBanrCampnId = marketingBanr.marketingBanrCampnId
            this.curDate = marketingBanr.curDate
            this.marketingBanrType = marketingBanr.marketingBanrType
            // maiTitleNm is set only when the text passes isValid(). It is parsed as legacy-mode
            // HTML into styled text; otherwise the field is not assigned.
            marketingBanr.maiTitleNm?.takeIf { text -> text.isValid() }?.let { text ->
                this.maiTitleNm = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            this.subtitlNm = marketingBanr.subtitlNm
        })
    }
}

fun createBannerItem(imgUrl: String, linkUrl: String?, rplcTxt: String?): BannerData {
    return BannerData(imgUrl).apply {
        this.linkUrl = linkUrl
        this.rplcTxt = rplcTxt
    }
}

/**
 * Returns null for a null banner or a null or empty imgUrl; rplcText is stored as rplcTxt.
 */
fun getPDDynamicBannerItemUiData(mbrspItemBanr: MbrspInfo.MbrspItemBanr?): BannerData? {
    mbrspItemBanr?.imgUrl?.takeIf { it.isNotEmpty() }?.let { imgUrl ->
        return createBannerItem(imgUrl, mbrspItemBanr.linkUrl, mbrspItemBanr.rplcText)
    }
    return null
}

/**
 * Follows the same rule using the notice fields, with notiImgAlt stored as rplcTxt.
 */
fun getPDDynamicBannerItemUiData(pdItem: PDItem?): BannerData? {
    pdItem?.notiImgUrl?.takeIf { it.isNotEmpty() }?.let { notiImgUrl ->
        return createBannerItem(notiImgUrl, pdItem.notiLinkUrl, pdItem.notiImgAlt)
    }
    return null
}

/**
 * Elements of any other type are skipped. For example, a BannerList with an empty imgFileNm
 * followed by a MarketingBanr with an image URL yields a one-item list.
 */
fun <T> getPDDynamicBannerItemUiData(banrList: ArrayList<T>?): java.util.ArrayList<BannerData>? {
    banrList.takeIf { it?.isNotEmpty() == true }?.let {
        val retBanrData = ArrayList<BannerData>()
        for (item in it) {
            when (item) {
                is BannerList -> {
                    addBannerList(item, retBanrData)
                }
                is MarketingBanr -> {
                    addMarketingBanner(item, retBanrData)
                }
                else -> {
                    //do nothing
                }
            }
        }
        // Null when every element was skipped or had no image.
        return retBanrData.takeIf { data -> data.isNotEmpty() }
    }
    return null
}
