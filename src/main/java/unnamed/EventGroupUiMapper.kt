/*
 * Maps an EventGroupList entity into EventGroupUiData. A null id, title or link becomes an empty
 * string, and the image ratio comes from the EventGroupType's width and height. The period text
 * converts the start and end stamps from yyyyMMddHHmmss to yyyy.MM.dd and joins them by the date
 * display type code.
 */
package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventGroupList

object EventGroupUiMapper {

fun getEventGroupUiData(eventGroupList: EventGroupList, eventGroup: EventGroupType): EventGroupUiData {
    return EventGroupUiData(
        id = eventGroupList.nevntId ?: "",
        nevntTypeCd = eventGroupList.nevntTypeCd,
        nevntTypeDtlCd = eventGroupList.nevntTypeDtlCd,
        imageViewUiData = ImageUiData.createBuilder(eventGroupList.imgUrl)
            .setReplaceText(eventGroupList.imgRplcTextNm)
            .setRatio(eventGroup.width / eventGroup.height)
            .useRandomPlaceHolder()
            .build(),
        title = eventGroupList.evntNm ?: "",
        period = getEventPeriodString(eventGroupList),
        linkUrl = eventGroupList.linkUrl ?: "",
        benefitList = eventGroupList.nevntDispPrvdTypeTextList
    )
}

fun getEventPeriodString(eventGroupList: EventGroupList): String {
    val start = DateUtil.getDateFormat("yyyyMMddHHmmss", "yyyy.MM.dd", eventGroupList.nevntStrtDts)
    val end = DateUtil.getDateFormat("yyyyMMddHHmmss", "yyyy.MM.dd", eventGroupList.nevntEndDts)
    // NORMAL gives "start ~ end" and ONLY_START gives "start ~" with no end date. Any other or
    // null code yields an empty period.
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
