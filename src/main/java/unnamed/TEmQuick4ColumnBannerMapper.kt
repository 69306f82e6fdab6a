/*
 * Maps a four-column quick banner entity into UI data, and returns null when the input or its
 * banner list is missing or empty.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.banner.TQuickBannerDiData
import unnamed.TEmQuick4ColumnBannerInnerUiData as BannerInnerUiData

fun getTEmQuick4ColumnBannerUiData(data: TQuickBannerDiData._4Column?): Quick4ColumnBannerUiData? {
    val mappedData = data?.takeIf { it.banrList?.isNotEmpty() == true } ?: return null
    val innerList = ArrayList<BannerInnerUiData>()

    // Images get corner radius 20 only when hasImgRounded?.isTrueY() is true, otherwise 0.
    val radius = if (mappedData.hasImgRounded?.isTrueY() == true) 20f else 0f

    // In desc, each backslash followed by n becomes a real line break, so the text shows on
    // separate lines.
    mappedData.banrList?.map {
        BannerInnerUiData(
            dispTxt = it.desc.orEmpty()
                .replace("\\n", "\n"),
            imageData = ImageUiData.createBuilder(
                imgFileNm = it.imgFileNm,
            ).setRadius(radius)
                .build(),
            linkUrl = it.lnkdUrl,
            it
        ).apply {
            // The text colour comes from the background colour value field, with the current
            // txtColor passed along to toColorIntSafe.
            txtColor = it.bakgrndColrCdVal.toColorIntSafe(txtColor)
        }
    }?.let(innerList::addAll)

    return Quick4ColumnBannerUiData(
        bannerList = innerList
    )
}
