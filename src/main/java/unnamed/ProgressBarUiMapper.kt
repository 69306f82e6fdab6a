/*
 * Maps delivery progress-bar data, and the products shown under it, into UI models. For the bar,
 * the site number picks the shopping type and the delivery icon. The color follows the shopping
 * type, and the cart total measured against the threshold becomes a whole-number percentage. Both
 * models keep their source data as origin.
 */
package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarItemDiData
import kotlin.math.roundToInt

fun getProgressBarUiData(data: ProgressBarDiData?): ProgressBarUiData? {
    return data?.let {
        val shoppingType = ShoppingType.getType(it.siteNo)
        val commonImgItem = CdnImageUrls.getCommonDeliveryIconItem("${it.siteNo}_pb", "6005")
        val deliveryIcon = commonImgItem?.url ?: ""
        // Types without a color get 0, and the quick-delivery detail code overrides the color for
        // any shopping type.
        val progressBarProgressColor = when (shoppingType) {
            ShoppingType.DAILY_DELIVERY -> R.color.emart_brand
            ShoppingType.TRADERS -> R.color.traders
            ShoppingType.EMORNING -> R.color.earlymorning
            else -> 0
        }.let { color ->
            if (it.shppTypeDtlCd == QUICK_DTL_CODE) R.color.baroquick else color
        }
        val isMaxCase = it.achivYn.isTrueY()
        // For example, a cart of 15000 against a threshold of 20000 gives 75, and a cart at or
        // above the threshold gives 100. A zero or missing threshold gives 0, so there is never a
        // division by zero, but the achievement flag gives 100 in every case.
        val ratio = if (isMaxCase) {
            100f
        } else when (it.thresholdAmt.orZero() > 0L) {
            true -> {
                if (it.cartTotAmt.orZero() < it.thresholdAmt.orZero()) {
                    (it.cartTotAmt.orZero().toFloat() / it.thresholdAmt.orZero()) * 100f
                } else 100f
            }
            false -> 0f
        }
        // Fractions round to the nearest integer, so 66.67 becomes 67.
        val progress = ratio.roundToInt()

        val progressBarData = ProgressBarUiData(
            shppType = shoppingType,
            shppTypeNm = it.shppTypeNm,
            deliIconUrl = deliveryIcon,
            indicatorColor = progressBarProgressColor,
            progress = progress,
            title = it.title,
            cartUrl = it.cartUrl,
            subTitle = it.shppCstMsg,
            isAchiv = isMaxCase,
            origin = data
        )
        progressBarData
            .apply {
                // The accessibility text starts out as the title, or as empty text when the title
                // is null.
                initialAccessibilityMsg = title ?: ""
            }
    }
}

object ProgressBarUiMapper {

    fun getPBProductUiData(data: ProgressBarItemDiData?): ProductProgressUiData? {
        val productProgressUiData = data?.let {
            // The quantity label is built only when itemOrdQty parses as an integer; otherwise
            // ordQty stays null.
            val strQty = data.itemOrdQty?.toIntOrNull()?.let { qty -> "수량 ${qty.toCommaFormat("개")}" }

            ProductProgressUiData(
                imgUrl = data.itemImgUrl ?: "",
                isSoldOut = !data.sellPsblYn.isTrueY(),
                itemNm = data.itemNm.wordBreak(),
                optnNm = data.uitemNm,
                ordQty = strQty,
                origin = data
            )
        }
        return productProgressUiData
    }

}
