/*
 * Maps a tag-image banner entity to a list of banner UI items, one per banner. Each item holds its
 * tag labels with link, position and placement, converted through toDraweeMapperUiData. The color
 * inversion, rounding and margin flags come from the parent entity, so all banners in one entity
 * share them.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.imgtagurl.TImgTagUrlDiData
import unnamed.TImgTagUrlTagItemUiData as ImageTagItemUiData
import unnamed.TImgTagUrlUiData as ImgTagUrlUiData

/**
 * Returns null when the receiver is null or its banner list is null or empty.
 */
fun TImgTagUrlDiData?.getTImgTagUrlUiData(): ArrayList<ImgTagUrlUiData>? {
    return this?.banrList?.takeIf { it.isNotEmpty() }?.let { list ->
        ArrayList<ImgTagUrlUiData>().apply {
            list.forEach {
                add(
                    ImgTagUrlUiData(
                        origin = it,
                        draweeMapperData = ArrayList<ImageTagItemUiData>().apply {
                            // Null tag targets are skipped, and coordinates that do not parse as
                            // numbers become null.
                            it.banrTagTgtList?.forEach { item ->
                                if (item == null) return@forEach
                                add(
                                    ImageTagItemUiData(
                                        origin = item,
                                        dispTxt = item.banrTagTgtDispNm,
                                        linkUrl = item.lnkdUrl,
                                        coorX = item.xcorVal?.toFloatOrNull(),
                                        coorY = item.ycorVal?.toFloatOrNull(),
                                        gravity = BannerGravityMapper.getGravity(item.spbuDireNm),

                                        ).apply {
                                        isWhiteColor = StringUtils2.isTrueY(this@getTImgTagUrlUiData.hasInvertColor)
                                    }
                                )
                            }
                        }.run {
                            it.toDraweeMapperUiData(GlobalMapperUiData(this))
                        }
                    ).apply {
                        // When isEmartMallOrGrocery holds, hasImgRounded drives both the padding
                        // and the rounded corners. Otherwise padding follows hasUiMargin and the
                        // corners are never rounded.
                        if (MallManager.topDisplayMall.isEmartMallOrGrocery) {
                            hasHorizontalPadding = StringUtils2.isTrueY(this@getTImgTagUrlUiData.hasImgRounded)
                            isCornerRound = StringUtils2.isTrueY(this@getTImgTagUrlUiData.hasImgRounded)

                        } else {
                            hasHorizontalPadding = StringUtils2.isTrueY(this@getTImgTagUrlUiData.hasUiMargin)
                            isCornerRound = false
                        }
                    }.apply {
                        // The ratio is width over height, so 720 and 360 give 2.0. A missing,
                        // unparsable or non-positive side gives 1.
                        val width = it.imgWidth?.toFloatOrNull() ?: 0f
                        val height = it.imgHeight?.toFloatOrNull() ?: 0f
                        ratio = if (width > 0 && height > 0) width.div(height) else 1f
                    }
                )
            }
        }
    }
}
