/*
 * Turns a list of banners into live-swipe UI data. Each non-null banner gets video settings, a log
 * entry from the caller's callback, and parsed ranking, view-count and date fields. An empty
 * result gives null instead of an empty container.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import java.text.SimpleDateFormat
import java.util.Locale

fun getTSsgLiveSwipe01InnerUiData(banner: BannerList, videoData: VideoData, logData: ReactingLogData?, isDept: Boolean = false, dateFormat: SimpleDateFormat): LiveSwipeInnerUiData {
    val id = banner.itemId ?: ""
    // A ranking exists only for a positive order: dispOrdr "3" gives RankingData("3"), while a
    // toIntDef result of 0 or less gives null.
    val rankingData = if (StringUtils2.toIntDef(banner.dispOrdr, 0) > 0) RankingData(banner.dispOrdr) else null
    val viewCnt = StringUtils2.toCommaFormat(banner.viewCnt)
    // A date that throws any exception while parsing becomes null instead of failing the whole
    // item.
    val startDate = try { dateFormat.parse(banner.subtitlNm1) } catch (e: Exception) { null }
    val endDate = try { dateFormat.parse(banner.subtitlNm2) } catch (e: Exception) { null }
    return LiveSwipeInnerUiData(
        id = id,
        rankingData = rankingData,
        videoData = videoData,
        viewCnt = viewCnt,
        startDate = startDate,
        endDate = endDate,
        isDept = isDept,
        logData = logData,
        origin = banner
    )
}

fun getTSsgLiveSwipe01UiData(bannerLists: ArrayList<BannerList>?, isDept: Boolean = false, reactingLogData: (Int, BannerList) -> ReactingLogData?): LiveSwipeUiData? {
    val items = ArrayList<LiveSwipeInnerUiData>()
    // The callback's index counts positions in bannerLists, including skipped null entries, so the
    // indexes can have gaps. Each banner also gets its own date formatter.
    bannerLists?.forEachIndexed { index, banner ->
        banner?.let { safeBanner ->
            items.add(
                getTSsgLiveSwipe01InnerUiData(
                    banner = safeBanner,
                    videoData = VideoBuilderFactory
                        .createBuilder(safeBanner.dataFileNm)
                        .setThumbnailUrl(safeBanner.imgFileNm)
                        .setAutoRestart(true)
                        .setMultiplay(true)
                        .setScaleType(2)
                        .setVisibleHighPercent(0.01f, 0.01f)
                        .getVideoData()
                    ,
                    logData = reactingLogData(index, safeBanner),
                    dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA),
                    isDept = isDept
                )
            )
        }
    }
    return if (items.isEmpty()) null else LiveSwipeUiData(items)
}
