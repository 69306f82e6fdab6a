/*
 * Maps VOD banner data to UI data, or to null when vod is missing or its first main title or data
 * file name is null or empty. Title parts are joined, video data is built from the file name and
 * thumbnail, the ratio falls back to 1f, and the ad icon follows isAdvertise.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.vodbanr.VodBanrDiData

fun getVodBanrUiData(data: VodBanrDiData): VodBannerUiData? {
    return data.vod?.run {
        if (maiTitleNm1.isNullOrEmpty() || dataFileNm.isNullOrEmpty()) {
            null
        } else {
            VodBannerUiData(
                mainTitle = StringUtils.concatString(maiTitleNm1, maiTitleNm2),
                subTitle = StringUtils.concatString(subtitlNm1, subtitlNm2),
                linkUrl = lnkdUrl,
                videoData = VideoBuilderFactory.createBuilder(dataFileNm)
                    .setThumbnailResizeType(200)
                    .setScaleType(1)
                    .setThumbnailUrl(imgFileNm)
                    .getVideoData(),
                videoRatio = getRatioOrNull() ?: 1f
            ).apply {
                isShowAdIcon = isAdvertise
            }
        }

    }
}
