/*
 * Maps a nullable text-banner entity to a list of TEmTextBannerUiData with one entry per banner.
 * It returns null when the receiver or its list is null or empty. The three flags are computed
 * once and copied into every item, along with the receiver's advertArea result. Missing item
 * strings become empty strings.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import unnamed.TEmTextBannerUiData as BannerItemData

internal fun TBannerDiData.Text?.getTEmTextBannerUiData(): ArrayList<BannerItemData>? {

    val hasNoArrow = this?.hasNoArrow.isTrueY()
    val hasImgRounded = this?.hasImgRounded.isTrueY()
    val hasBackgroundColor = this?.hasBakgrndColor.isTrueY()
    this?.banrList?.let { list ->
        return list.ifEmpty { null }?.map { item ->
            val imgW = item.imgWidth
            val imgH = item.imgHeight
            // A width of "300" and a height of "150" give 2.0. A missing width or height falls
            // back to 1.0.
            val ratio =
                if(imgW.isNullOrEmpty() || imgH.isNullOrEmpty()) {
                    1.0f
                } else {
                    imgW.toString().toFloat() / imgH.toString().toFloat()
                }

            BannerItemData(
                hasNoArrow,
                hasImgRounded,
                hasBackgroundColor,
                ratio,
                item.imgFileNm ?: "",
                item.maiTitleNm1 ?: "",
                item.subtitlNm1 ?: "",
                item.subtitlNm2 ?: "",
                item.lnkdUrl ?: "",
                item.banrRplcTextNm ?: "",
                this.advertArea.isTrue(),
                item
            )
        }?.toCollection(ArrayList())
    }

    return null
}
