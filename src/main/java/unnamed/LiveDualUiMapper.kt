/*
 * Maps a banner to live dual UI data, or returns null for a null banner. The two subtitle fields
 * are read as start and end times. These decide validity and whether the view count is exposed.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getTSsgLiveDualUiData(banner: BannerList?): LiveDualUiData? {
    return banner?.run {
        val domain = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(domain, Locale.KOREA)
        val currentDate = Date(System.currentTimeMillis())

        // A failure parsing either field sets both times to null, which makes validity false.
        val (beginDT, finishDT) = try {
            sdf.parse(subtitlNm1) to sdf.parse(subtitlNm2)
        } catch (e: Exception) {
            null to null
        }
        val validity = banner.subtitlNm1.isNullOrEmpty().not() && banner.subtitlNm2.isNullOrEmpty().not() && (banner.takeIf {
            // The banner is valid only while the current time lies strictly after the start and
            // before the end.
            beginDT != null && finishDT != null && beginDT < currentDate && finishDT > currentDate
        } != null)

        LiveDualUiData(
                videoData = VideoBuilderFactory.createBuilder(banner.dataFileNm)
                        .setThumbnailUrl(banner.imgFileNm)
                        .setAutoRestart(false)
                        .setMultiplay(true)
                        .setScaleType(2)
                        .getVideoData(),
                dispUiData = RankingDao(banner.dispOrdr),
                nowCount = banner.viewCnt.takeIf {
                    // The count is kept only once the end time has passed; otherwise nowCount is
                    // null.
                    StringUtils2.toIntDef(it, 0) >= 0 && finishDT != null && finishDT < currentDate
                },
                validity = validity,
                raw = banner)
    }
}
