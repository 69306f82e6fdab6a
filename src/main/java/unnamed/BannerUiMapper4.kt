/*
 * Maps a banner entity and optional video template settings to VideoBannerUiData, or returns null
 * when there is no banner.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData

fun getTEmVideoBannerUiData(
    banr: BannerList?,
    data: TBannerDiData.Video?,
): VideoBannerUiData? {
    return banr?.let { banr ->
        VideoBannerUiData(
            VideoBuilderFactory.createBuilder(banr.dataFileNm)
                .setThumbnailUrl(banr.imgFileNm)
                .setItemNm(banr.getBannerReplaceText())
                .videoData,
            concatString(arrayOf(banr.maiTitleNm1, banr.maiTitleNm2)),
            concatString(arrayOf(banr.subtitlNm1, banr.subtitlNm2)),
            banr
        ).also {
            // Keeps the constructor's default ratio when the banner gives none.
            it.ratio = banr.getRatioOrNull() ?: it.ratio
            // Falls back to the existing value when data or hasImgRounded is null.
            it.isCornerRound = data?.hasImgRounded?.isTrueY() ?: it.isCornerRound
            // Unlike corner rounding, these two flags have no fallback and always take isTrueY's
            // result, even for a null receiver.
            it.usingDeptUi = data?.hasDeptTextUi.isTrueY()
            it.notUsingArrow = data?.hasNoArrow.isTrueY()
        }
    }
}
