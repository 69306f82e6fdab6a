/*
 * Converts delivery widget data into UI data. Each shipping time entry goes through the content
 * mapper, and only non-null results are kept; the same log data is passed down to every entry.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidget02DiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidgetContentDiData
import unnamed.TEmDeliveryWidget02ContentUiData as DeliveryWidgetContentUiData
import unnamed.TEmDeliveryWidget02UiData as DeliveryWidgetUiData

fun getTEmDeliveryWidget02UiData(data: TEmDeliveryWidget02DiData, logData: ReactingLogData? = null): DeliveryWidgetUiData? {
    val list = ArrayList<DeliveryWidgetContentUiData>()
    // A null or empty list gives no widget, yet a widget may still carry an empty list when every
    // entry is dropped.
    if (data.shppTimeList.isNullOrEmpty()) return null
    else data.shppTimeList.forEach { data ->
        getTEmDeliveryWidget02ContentUiData(data, logData)?.let { uiData -> list.add(uiData) }
    }
    return DeliveryWidgetUiData(
        title = data.shppLocTxt,
        title2 = data.shppLocTxtDesc,
        deliveryName = data.shppLocTxt ?: "",
        linkUrl = data.shppLocUrl ?: "",
        widgetList = list
    )
}

fun getTEmDeliveryWidget02ContentUiData(data: TEmDeliveryWidgetContentDiData, logData: ReactingLogData? = null): DeliveryWidgetContentUiData? {
    // For example, a site number of star gives the icon key star_new.
    val staticCode = data.siteNo + "_new"
    val iconUrl = CdnImageUrls.getCommonDeliveryIconItem(staticCode)
    // An entry is dropped only when both header and body text fail the check; with a header, the
    // body text becomes the second line.
    return if (!data.shppTypeNmHead.isValid() && !data.shppStr.isValid()) null
    else DeliveryWidgetContentUiData(
        isStarDelivery = "star" == data.siteNo,
        bgColor = data.msgColrCdVal.toColorIntSafe(),
        // 유효한 헤더가 없으면 shppStr 을 대신 표시
        desc1 = data.shppTypeNmHead.takeIf { it.isValid() } ?: data.shppStr ?: "",
        desc2 = if (data.shppTypeNmHead.isValid()) data.shppStr ?: "" else "",
        iconData = ImageUiData.createBuilder(iconUrl?.url).setRatio(getDeliveryIconRatioOrNull(iconUrl?.width, iconUrl?.height)
            ?: 0.0f).build(),
        shppTypeNm = data.shppTypeNm ?: "",
        linkUrl = data.lnkdUrl ?: "",
        banrId = data.banrId ?: "",
        useNewBadge = data.shppDesc.isTrueY()
    ).apply { this.logData = logData }
}
