/*
 * Maps delivery-guide title data to UI data, using only the first entry of its shipping-time list.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryGuideTitleDiData
import unnamed.TDeliveryGuideTitleUiData as DeliveryGuideTitleUiData

object DeliveryGuideTitleMapper {

fun getTDeliveryGuideTitleUiData(data: TDeliveryGuideTitleDiData): DeliveryGuideTitleUiData? {
    // Returns null when shppTimeList is null or empty. Otherwise each null string falls back to
    // Const.EMPTY_STRING, so the UI data carries no null text.
    data.shppTimeList?.firstOrNull()?.let {
        return DeliveryGuideTitleUiData(
            data.shpplocListUrl ?: Const.EMPTY_STRING,
            data.shpplocListBtnTxt ?: Const.EMPTY_STRING,
            ImageUiData.createBuilder(it.imgUrl).build(),
            it.shppTypeNm ?: Const.EMPTY_STRING,
            it.shppTime ?: Const.EMPTY_STRING,
            it.siteNo ?: Const.EMPTY_STRING,
            it.lnkdUrl ?: Const.EMPTY_STRING,
            it.title ?: Const.EMPTY_STRING
        )
    } ?: run { return null }
}
}
