/*
 * Turns an EventGroupList entry into tester-zone card UI data, in two variants. Both parse the
 * event end timestamp in yyyyMMddHHmmss form into milliseconds and size the image by the group's
 * width divided by its height. They differ in how the end-date label is built and when it appears.
 */
package unnamed

import android.text.SpannableString
import com.environs.SsgApplication
import com.minolio.feature.nontemplate.event.data.entity.EventGroupList
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneContentDiData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getEventEmTesterZoneContentUiData(event: EventGroupList, eventGroup: EventGroupType): TesterZoneContentUiData2 {
    val contentItem = TTesterZoneContentDiData(
        event.nevntId,
        event.evntNm,
        event.nevntStrtDts,
        event.nevntEndDts,
        "",
        "체험단\n신청",
        event.imgUrl,
        event.imgRplcTextNm,
        event.linkUrl
    )
    // Parses the content item's end timestamp, and the result is passed on as the card's end time.
    val longValue = DateUtil.convertMillisecond(contentItem.promEnfcEndDts, "yyyyMMddHHmmss")
    // Only the NORMAL display type gets a date label. runCatching turns any resource or formatting
    // failure into null, which means no label.
    val date = if (EventDateDisplayType.NORMAL.code == event.nevntDtDispTypeCd) {
        runCatching {
            val format = SimpleDateFormat(SsgApplication.getContext().getString(StringResources.tran_date), Locale.KOREA)
            // Once the end time has passed, the current time is formatted instead.
            val realEndDts = if (TesterZoneContentUiData2.getRemainMillis(longValue) > 0) {
                longValue
            } else {
                System.currentTimeMillis()
            }
            format.format(Date(realEndDts))
        }.getOrNull()
    } else {
        null
    }

    // The label is the four-character prefix, a space, and the date. applyBold(0, 4) covers
    // exactly that prefix, so the date stays regular weight.
    val dateNullAt1 = date?.let {
        SpannableString(concatString(arrayOf("응모마감", date), " ")).apply { applyBold(0, 4) }
    }

    return TesterZoneContentUiData2(
        longValue,
        dateNullAt1,
        ImageUiData.createBuilder(contentItem.imgFileNm).setRatio(eventGroup.width/eventGroup.height).useRandomPlaceHolder().build(),
        contentItem,
        false
    ).apply {
        btnBackDrawable = R.drawable.shape_event_tester_zone_bg_em
        textColor = getColor(R.color.gray900)
    }
}

/**
 * The banner shows only while time remains and the display type is NORMAL. isOpen and the end date
 * follow that same flag. Null event fields become empty strings.
 */
fun getEventExperienceUiData(event: EventGroupList, eventGroup: EventGroupType): TesterZoneContentUiData {
    val longValue = TesterZoneContentUiData.getEndMillis(event.nevntEndDts, "yyyyMMddHHmmss")
    val remainMillis = TesterZoneContentUiData.getRemainMillis(longValue)
    val bannerVisible = remainMillis > 0 && EventDateDisplayType.NORMAL.code == event.nevntDtDispTypeCd

    return TesterZoneContentUiData(
        endMillis = longValue,
        endDate = if (bannerVisible) TesterZoneContentUiData.makeDate(longValue) else null,
        isOpen = bannerVisible,
        isSwipe = false,
        btnNm = "체험단\n신청",
        imgFileNm = ImageUiData.createBuilder(event.imgUrl).setRatio(eventGroup.width/eventGroup.height).useRandomPlaceHolder().build(),
        lnkdUrl = event.linkUrl ?: "",
        promId = event.nevntId ?: "",
        promNm = event.evntNm ?: "",
        imgRplcTextNm = event.imgRplcTextNm ?: ""
    ).apply {
        btnBackDrawable = R.drawable.shape_event_tester_zone_bg
    }
}
