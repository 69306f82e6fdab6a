/*
 * Maps multi-banner data to a BannerBadgeItem, or returns null when it has no banner data. Badge
 * text defaults to empty, and a colour that fails to parse keeps the item's existing label colour.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.search.result.data.entity.unit.multibanr.MultiBanrDiData

fun getMultiBanrUiData(data: MultiBanrDiData): BannerBadgeItem? {

    val banrData: ClientModuleBannerList = data.banrData ?: return null

    return BannerBadgeItem(banrData).apply {
        badgeTxt = data.badgeText ?: ""
        labelNormalSet.fillColor = StringUtils.toColorIntOrNull(data.badgeColor) ?: labelNormalSet.fillColor
        labelNormalSet.textColor = StringUtils.toColorIntOrNull(data.textColor) ?: labelNormalSet.textColor
    }
}
