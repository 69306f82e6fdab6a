package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventGroupList

object EventGroupUiMapper {

fun getEventGroupUiData(eventGroupList: EventGroupList, eventGroup: EventGroupType): EventGroupUiData {
    // A missing id, name or link becomes an empty string.
    return EventGroupUiData(
        eventId = eventGroupList.nevntId ?: "",
        nevntTypeCd = eventGroupList.nevntTypeCd,
        nevntTypeDtlCd = eventGroupList.nevntTypeDtlCd,
        image = ImageUiData.createBuilder(eventGroupList.imgUrl)
            .setReplaceText(eventGroupList.imgRplcTextNm)
            .setRatio(eventGroup.getWidth() / eventGroup.getHeight())
            .useRandomPlaceHolder()
            .build(),
        eventName = eventGroupList.evntNm ?: "",
        eventPeriod = getEventPeriodString(eventGroupList),
        eventLinkURL = eventGroupList.linkUrl ?: "",
        eventPrvdTextList = eventGroupList.nevntDispPrvdTypeTextList
    )
}

/**
 * Both dates are parsed as yyyyMMddHHmmss and shown as yyyy.MM.dd.
 */
fun getEventPeriodString(eventGroupList: EventGroupList): String {
    val start = DateUtil.getDateFormat("yyyyMMddHHmmss", "yyyy.MM.dd", eventGroupList.nevntStrtDts)
    val end = DateUtil.getDateFormat("yyyyMMddHHmmss", "yyyy.MM.dd", eventGroupList.nevntEndDts)
    // NORMAL shows "start ~ end" and ONLY_START shows "start ~". Any other or null display code
    // gives an empty period.
    return when (eventGroupList.nevntDtDispTypeCd) {
        EventDateDisplayType.NORMAL.code -> {
            String.format("%s ~ %s", start, end)
        }
        EventDateDisplayType.ONLY_START.code -> {
            String.format("%s ~", start)
        }
        else -> {
            ""
        }
    }
}
}
