/*
 * Converts a list of banner entities into live-swipe UI data. Each non-null banner becomes an item
 * with an optional ranking, a video setup, a formatted view count, start and end times parsed from
 * its two subtitle fields, and optional product info. toRepItem builds that product info only when
 * the banner has both a first subtitle and a representative item name. The whole result is null
 * when no items remain.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import unnamed.LiveSwipeUiData2 as LiveSwipeUiData
import unnamed.StoreCommonUtil.Companion.buildBenefitString
import unnamed.TSsgLiveSwipe02InnerUiData as LiveSwipeItemUiData

/**
 * Returns null unless both subtitlNm1 and repItemNm pass isValid; otherwise both prices are
 * formatted with the won string resource passed to toCommaFormat.
 */
fun BannerList.toRepItem(): LiveSwipeItemUiData.ProductInfo? {

    val item: BannerList? = if (this.subtitlNm1.isValid() && this.repItemNm.isValid()) {
        this
    } else {
        null
    };

    return item?.let {
        val won = ResourceUtil.getString(StringResourceIds.won)


        LiveSwipeItemUiData.ProductInfo(
            imgUrl = it.repItemImgFileNm.orEmpty(),
            itemNm = it.repItemNm.orEmpty(),
            // 원가
            strikeOutPrice = if (it.repItemOriPrc.isValid()) {
                // Only reached when repItemOriPrc is valid; otherwise the strike-out slot shows a
                // dash.
                it.repItemOriPrc.toCommaFormat(won)
            } else {
                "-"

            },
            // 판매가
            dispPrice = it.repItemPrc.toCommaFormat(won),
            deliveryPrice = it.shppcstInfo.buildBenefitString()
        )
    }

}

/**
 * 라이브 스와이프 모듈 데이터를 변환한다.
 */
internal fun getTSsgLiveSwipe02UiData(
    banrList: ArrayList<BannerList>?,
    bridgeCallback: ScreenContext
): LiveSwipeUiData? {
    // One formatter per call, shared by both parses in the loop; SimpleDateFormat is not
    // thread-safe, so keeping it local avoids sharing it across threads.
    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)
    val videoDatas = banrList.orEmpty().mapNotNull { banr ->
        if (banr == null) {
            // Null entries are dropped instead of producing an item.
            return@mapNotNull null
        }

        // A dispOrdr that toIntDef turns into 0 or less gives no ranking; a value of "3" gives
        // RankingDao("3").
        val ranking = if (banr.dispOrdr.toIntDef(0) > 0) {
            RankingDao(banr.dispOrdr)
        } else {
            null
        }

        // Each banner gets its own video from dataFileNm, with imgFileNm as thumbnail; the
        // builder's videoData property is the finished result.
        val videoData = VideoBuilderFactory.createBuilder(
            banr.dataFileNm,
        )
            .setThumbnailUrl(banr.imgFileNm)
            .setAutoRestart(true)
            .setMultiplay(true)
            .setScaleType(2)
            .setVisibleHighPercent(0.01f, 0.01f)
            .videoData

        val viewCount = banr.viewCnt.toCommaFormat()
        // A missing or malformed subtitlNm1 makes parse throw; the catch leaves the start time
        // null instead of dropping the item.
        val startTime = try {
            sdf.parse(banr.subtitlNm1)
        } catch (_: Exception) {
            null
        }

        // 라이브 종료 시간
        val endTime = try {
            sdf.parse(banr.subtitlNm2)
        } catch (_: Exception) {
            null
        }

        LiveSwipeItemUiData(
            rankingData = ranking,
            videoData = videoData,
            viewCnt = viewCount,
            startDate = startTime,
            endDate = endTime,
            productInfo = banr.toRepItem(),
            origin = banr
        )
    }

    // A null list, an empty list, or one whose entries were all null yields null rather than an
    // empty module.
    if (videoDatas.isEmpty()) {
        return null
    }

    return LiveSwipeUiData(ArrayList(videoDatas))
}
