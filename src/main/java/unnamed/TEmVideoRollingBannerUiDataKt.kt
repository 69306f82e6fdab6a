/*
 * Maps video rolling banner data into UI data. Each banner entry becomes a
 * VideoRollingBannerContent with video built from its data file and thumbnail, its four title
 * texts, and one ratio shared by all entries.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import unnamed.RollingBannerUiData6 as RollingBannerUiData
import unnamed.VideoBuilderFactory as VideoDataFactory

fun getTEmVideoRollingBannerUiData(
        data: TRollingBannerDiData.Video?,
        logData: ((Int, data: BannerList) -> ReactingLogData?)? = null
): RollingBannerUiData? {
    // Null data or an empty banrList makes videoData null, so the function returns null.
    val videoData = if (data?.banrList.isNullOrEmpty()) null else data
    // The ratio comes from the first banner only, falling back to 1.293f when there is no banner
    // or it gives no ratio.
    val ratio = videoData?.banrList?.firstOrNull()?.getRatioOrNull() ?: 1.293f
    val contents = videoData?.banrList?.mapIndexedTo(ArrayList()) { position, rollingBannerData ->
        VideoRollingBannerContent(
                VideoDataFactory.createBuilder(rollingBannerData.dataFileNm)
                        .setThumbnailUrl(rollingBannerData.imgFileNm)
                        .setThumbnailResizeType(200)
                        .setScaleType(2)
                        .videoData,
                rollingBannerData.maiTitleNm1 ?: "",
                rollingBannerData.maiTitleNm2 ?: "",
                rollingBannerData.subtitlNm1 ?: "",
                rollingBannerData.subtitlNm2 ?: "",
                rollingBannerData,
                ratio
        ).apply {
            // The content's current textColor is passed as the fallback for the background color
            // value.
            textColor = rollingBannerData.bakgrndColrCdVal.toColorIntSafe(textColor)
            // The callback gets the zero-based position; logData stays null when no callback is
            // given.
            this.logData = logData?.invoke(position, rollingBannerData)
        }
    }
    return videoData?.let {
        RollingBannerUiData(contents
                ?: ArrayList(), it.banrList ?: ArrayList()).apply {
            this.ratio = ratio
        }
    }
}
