/*
 * Maps a product item into history-screen UI data: a delivery icon, a styled title, a price
 * string, a shipping benefit, a stop-selling flag and a link URL. The title builder joins the site
 * name, the bracketed brand and the word-broken item name with single spaces. It bolds and colours
 * the site name, and leaves it out for mall 7018. The link gets three query parameters appended.
 * If building that URI throws, the raw item link is kept.
 */
package unnamed

import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ProductUnitHelper.getPriceData

fun getHistoryProductUiData(data: ItemUnit?, bridgeCallback: ScreenContext): HistoryProductUiData? {
    // A null item yields null rather than an empty UI object.
    data ?: return null
    val deliveryData = ProductUnitHelper.getDeliveryInfoData(data, bridgeCallback)
    val productTitle = buildProductTitle(data, bridgeCallback)
    val priceData = getPriceData(data)
    // The price text is empty when the item should not show its price, but the suffix text is
    // still passed through.
    val productPrice = if (priceData.isDisplayPriceYn) { priceData.dispPrice.toString() } else ""
    val benefit = getBenefitFromShppcstInfo(data.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback))

    return HistoryProductUiData(
        deliveryIconUrl = deliveryData?.deliveryIconUrl.orEmpty(),
        itemNm = productTitle,
        dispPrice = productPrice,
        dispPriceSuffix = priceData.suffixTxt.toString(),
        deliveryInfo = benefit,
        origin = data
    ).also {
        it.isStopSelling = data.stoppedSellingYn.isTrueY()
        // Appends forcedSiteNo, mccode and from=historyScreen to the item link; any exception
        // falls back to the unmodified item link.
        it.linkUrl = try {
            Uri.parse(it.origin.itemLnkd).buildUpon()
                .appendQueryParameter("forcedSiteNo", it.origin.siteNo)
                .appendQueryParameter("mccode", it.infloSiteNo)
                .appendQueryParameter("from", "historyScreen")
                .build()
                .toString()
        } catch (e: Exception) {
            it.origin.itemLnkd
        }
    }
}

fun buildProductTitle(item: ItemUnit, bridgeCallback: ScreenContext): SpannableStringBuilder {
    val sb = SpannableStringBuilder()

    // site name, left out for mall "7018"
    if ("7018" != bridgeCallback.displayMall.siteNo) {
        if (!item.siteNm.isNullOrEmpty()) {
            sb.append(item.siteNm)
            sb.applyBold()
            // Colour is applied only when the screen and its context are available; without them
            // the site name is bolded but not coloured.
            bridgeCallback.screen?.context?.let { context ->
                sb.applyColor(ContextCompat.getColor(context, R.color.gray900))
            }
        }
    }
    if (!item.brandNm.isNullOrEmpty()) {
        // A separator is added only when text already precedes it, so an item with no site name
        // gives "[Brand] Item" with no leading space.
        if (sb.isNotEmpty()) {
            sb.append(" ")
        }
        sb.append("[${item.brandNm}]")
    }
    if (!item.itemNm.isNullOrEmpty()) {
        // site name 혹은 brand name 이 있는 경우 앞쪽에 띄어쓰기
        if (sb.isNotEmpty()) {
            sb.append(" ")
        }
        sb.append(item.itemNm.wordBreak())
    }

    return sb
}
