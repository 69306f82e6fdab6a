/*
 * Builds banner UI data only when the source holds a banner; otherwise getImgTagBanrUiData returns
 * null.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.imgtagbanr.ImgTagBanrDiData

data class ImgTagBanrUiData(
    val draweeMapperData: DraweeMapperData
)

internal fun getImgTagBanrUiData(data: ImgTagBanrDiData): ImgTagBanrUiData? {
    val banr = data.banr
    return if (banr != null) {
        ImgTagBanrUiData(
            draweeMapperData = banr.toDraweeMapperUiData()
        )
    } else null
}
