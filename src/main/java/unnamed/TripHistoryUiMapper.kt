/*
 * Maps a trip history item to UI data, choosing flight fields when srchDivCd equals "70" and hotel
 * fields otherwise. Each date field is reformatted, and the two dates are joined with a newline
 * and tilde.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

import java.util.Locale

fun getHistoryTripUiData(data: HistoryItem): HistoryTripUiData {
    val tripInfo = data.tripInfo

    // This one flag drives every branch below, so category, date, name and image always come from
    // the same trip kind.
    val isFlight = data.srchDivCd == "70"
    val category = if (isFlight) {
        StringUtils2.concatString(
            arrayOf(
                tripInfo?.dparTcityNm,
                tripInfo?.arvlTcityNm
            ), ResourceUtil.getString(StringResourceIds.trip_history_arrow)
        )
    } else {
        tripInfo?.hotelNm
    }
    val date = if (isFlight) {
        StringUtils2.concatString(
            arrayOf(
                formatTripDate(tripInfo?.dparDt),
                formatTripDate(tripInfo?.arvlDt)
            ), "\n~"
        )
    } else {
        StringUtils2.concatString(
            arrayOf(
                formatTripDate(tripInfo?.chinDt),
                formatTripDate(tripInfo?.choutDt)
            ), "\n~"
        )
    }

    val name = if (isFlight) {
        tripInfo?.ftTripTypeNm
    } else {
        tripInfo?.hotelCntryCity
    }

    val imgUrl = if (isFlight) {
        tripInfo?.tcityImgUrl
    } else {
        tripInfo?.hotelTcityImgUrl
    }

    return HistoryTripUiData(category, date, name, imgUrl, data)
}

fun formatTripDate(rawDateTxt: String?): String? {
    // Reads the raw value as yyyyMMdd and outputs yy.MM.dd followed by the weekday in parentheses,
    // using the Korean locale.
    return DateUtil.getFormattedDate(rawDateTxt, "yyyyMMdd", "yy.MM.dd (E)", Locale.KOREA)
}
