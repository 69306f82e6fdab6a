/*
 * Converts image rolling banner data to rolling-banner UI data with the category flag set; the
 * result may be null.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.imgrollingbanr.ImgRollingBanrDiData

fun getImgRollingBanrUiData(data: ImgRollingBanrDiData): MainRollingBannerUiData? {
    val uiData =
        getMainRollingBannerUiData(data.banrList, isCategory = true)
    return uiData
}
