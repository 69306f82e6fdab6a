/*
 * Turns main rolling banner data into UI data. It returns null when the banner list is null or
 * empty. Otherwise it wraps each banner as an item, keeps the original list, and sets the corner,
 * title and ratio flags.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import unnamed.RollingBannerItem as BannerItemData
import unnamed.TEmMainRollingBannerUiData as RollingBannerUiData

/**
 * main 배너 ui 데이터 변환
 */
fun getTEmMainRollingBannerUiData(data: TRollingBannerDiData.Main?): RollingBannerUiData? {
    val data = data.takeIf { (it?.banrList?.isNotEmpty() == true) } ?: return null
    val list = ArrayList(data.banrList?.map { BannerItemData(it) } ?: listOf())
    val originBannerList = data.banrList ?: arrayListOf()
    val result = RollingBannerUiData(
        list, originBannerList
    ).apply {
        isCornerRound = data.hasImgRounded?.let { it.isTrueY() } ?: isCornerRound
        isUseTitle = data.hasTitle.isTrueY()
        // The ratio comes from the first banner, keeping the default when none is found.
        ratio = this.originBannerList.firstOrNull().getRatioOrNull() ?: ratio
    }
    return result
}
