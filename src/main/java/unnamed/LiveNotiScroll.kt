/*
 * Turns banner entries into live-notice scroll UI data. Each banner becomes one content item. Its
 * live flag and notice text come from getTSsgLiveNotiScrollDate. That function compares the
 * current time with the banner's start and end timestamps. It formats the start with a pattern
 * taken from getTSsgLiveNotiScrollLiveStateMap. The list builder converts every banner with its
 * index and returns null when no items result.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.StoreCommonUtil as ImageUtil
import unnamed.StringUtils.convertCommaString

/**
 * A null receiver gives null; when logData is given, it receives the banner and index after
 * construction, and its result becomes the item's logData.
 */
fun BannerList?.getTSsgLiveNotiScrollContentUiData(
    set: GlobalUnitSet,
    isScroll: Boolean,
    index: Int = 0,
    logData: BinaryFunction<BannerList, Int, ReactingLogData?>? = null,
): LiveNotiScrollContentUiData? = this?.let {

    // subtitlNm1 and subtitlNm2 are read as the start and end timestamps.
    val startDate: String = it.subtitlNm1.orEmpty()
    val endDate: String = it.subtitlNm2.orEmpty()
    val liveNotiScrollDate: Pair<LiveNotiDateState, String> = getTSsgLiveNotiScrollDate(startDate, endDate)

    // Both conditions are needed, so a banner inside its window whose flag is not Y still gets the
    // LIVE notice text but no live styling.
    val isNowLive: Boolean =
        liveNotiScrollDate.first == LiveNotiDateState.LIVE && it.isLiveYn.isTrueY()

    // An empty string counts as absent, so no logo is built and playAnim stays false.
    val rightTopIconUrl: String? =
        it.secondImgFileNm?.takeIf { it.isNotEmpty() }

    val rightTopIconUiData: ImageUiData? =
        rightTopIconUrl?.let { ImageUiData.createBuilder(it).build() }

    // playAnim is set only while live and when secondImgFileNm is non-empty.
    LiveNotiScrollContentUiData(
        itemId = it.itemId.orEmpty(),
        bannerImageData = ImageUiData.createBuilder(it.imgFileNm)
            .setRatio(ImageUtil.getAspectRatioByWidth(it.imgWidth, it.imgHeight, 1f))
            .build(),
        detailLinkUrl = it.dtlLnkdUrl.orEmpty(),
        playerLinkUrl = it.lnkdUrl.orEmpty(),
        itemImageData = ImageUiData.createBuilder(it.repItemImgFileNm)
            .setReplaceText(it.repItemNm)
            .build(),
        categoryLabel = it.dispCtgNm.orEmpty(),
        noticeDate = liveNotiScrollDate.second,
        noticeUrl = it.notiRegUrl.orEmpty(),
        mainTitle = it.maiTitleNm1.orEmpty(),
        repItemName = it.repItemNm.orEmpty(),
        repItemStrikePrice = (convertCommaString(it.repItemOriPrc.orEmpty()) + ResourceUtil.getString(R.string.won)),
        repItemDispPrice = (convertCommaString(it.repItemPrc.orEmpty()) + ResourceUtil.getString(R.string.won)),
        isLiveYn = isNowLive,
        liveLogoImageData = rightTopIconUiData,
        isScroll = isScroll,
        playAnim = isNowLive && rightTopIconUiData != null,
        deliveryPrice = it.shppcstInfo?.firstOrNull()?.dispTxt.orEmpty(),
    ).also { contentUiData: LiveNotiScrollContentUiData ->
        contentUiData.logData = logData?.invoke(it, index)
    }
}

/**
 * Empty or malformed timestamps make parse throw, and the catch below turns that into DEFAULT with
 * empty text.
 */
fun getTSsgLiveNotiScrollDate(startDate: String, endDate: String): Pair<LiveNotiDateState, String> = try {

    val liveNotiStateMap: Map<LiveNotiDateState, String> =
        getTSsgLiveNotiScrollLiveStateMap()

    // Inputs must match yyyy-MM-dd HH:mm:ss; SimpleDateFormat is lenient by default, so
    // out-of-range fields roll over instead of failing.
    val inFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
    val parsedStart: Date? =
        inFormat.parse(startDate)
    val parsedEnd: Date? =
        inFormat.parse(endDate)

    if (parsedStart == null || parsedEnd == null) {
        LiveNotiDateState.DEFAULT to ""
    }
     else {
        val currentDate: Calendar =
            Calendar.getInstance()
        val todayDate: Date =
            currentDate.time
        // Both bounds are exclusive, so a current time exactly at start or end is not LIVE.
        if (todayDate.before(parsedEnd) && todayDate.after(parsedStart)) {
            LiveNotiDateState.LIVE to liveNotiStateMap.getOrDefaultSafe(
                LiveNotiDateState.LIVE,
                ""
            )
        }
         else {
            val outFormat: SimpleDateFormat =
                SimpleDateFormat("yyyyMMdd", Locale.KOREA)
            val todayString: String =
                outFormat.format(currentDate.time)
            // This changes currentDate in place, so todayString must be formatted before this
            // line.
            currentDate.add(Calendar.DATE, 1)
            val tomorrowString: String =
                outFormat.format(currentDate.time)
            val currentString: String =
                outFormat.format(parsedStart)

            // Compares calendar days only: a start later today gives TODAY, a start any time
            // tomorrow gives TOMORROW, and anything else, past or further ahead, gives DEFAULT.
            val liveNotiState: LiveNotiDateState =
                when {
                    currentString == todayString -> LiveNotiDateState.TODAY
                    currentString == tomorrowString -> LiveNotiDateState.TOMORROW
                    else -> LiveNotiDateState.DEFAULT
                }

            val pattern: String =
                liveNotiStateMap.getOrDefaultSafe(liveNotiState, "")

            // When the minute is zero, the " 0분" suffix is removed, so the time shows only the
            // hour; minute 30 keeps "30분", and minute 10 is untouched because its text is " 10분".
            val dateString: String =
                SimpleDateFormat(pattern, Locale.KOREA)
                    .format(parsedStart)
                    .replace(" 0분", "")
            liveNotiState to dateString
        }
    }

}
 catch (e: Exception) {
    // Catching here means a bad timestamp yields DEFAULT instead of propagating.
    e.printStackTrace()
    LiveNotiDateState.DEFAULT to ""
}

/**
 * The DEFAULT, TODAY and TOMORROW values are date patterns applied to the start time; the LIVE
 * value is shown as is.
 */
fun getTSsgLiveNotiScrollLiveStateMap(): Map<LiveNotiDateState, String> = mapOf(
    LiveNotiDateState.DEFAULT to "M/d a h시 m분",
    LiveNotiDateState.TODAY to "오늘 a h시 m분",
    LiveNotiDateState.TOMORROW to "내일 a h시 m분",
    LiveNotiDateState.LIVE to "지금 라이브 중!",
)

fun ArrayList<BannerList>?.getTSsgLiveNotiScrollUiData(
    set: GlobalUnitSet,
    logData: BinaryFunction<BannerList, Int, ReactingLogData?>? = null
): LiveNotiScrollUiData? = let {

    // The index passed on is the banner's position in the input list.
    val successItemList: List<LiveNotiScrollContentUiData>? =
        it?.mapIndexedNotNull { index, live ->
            live.getTSsgLiveNotiScrollContentUiData(set, isScroll = true, index, logData)
        }

    // Null input, empty input and an empty result all give null rather than an empty model.
    successItemList?.takeIf { it.isNotEmpty() }?.let {
        LiveNotiScrollUiData(ArrayList(successItemList))
    }
}
