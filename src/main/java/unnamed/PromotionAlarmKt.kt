/*
 * Returns alarm UI data from the URL, or null if data is null, the flag is N, or isValid fails.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDItemBuyInfo

fun getPromotionAlarmUiData(data: PDItemBuyInfo?): PromotionAlarmUiData? {
    return (data?.takeIf {
        it.promoAlarmBtnYn != "N" && it.promoAlarmUrl.isValid()
    })?.run { PromotionAlarmUiData(promoAlarmUrl ?: "") }
}
