/*
 * Converts rolling banner data into simple rolling banner UI data. The first overload unwraps the
 * Simple data and its rounding flag, then delegates to the second. The second builds one item per
 * banner, with an image and replace text, and returns null whenever there is nothing to show.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import unnamed.TEmSimpleRollingBannerContentUiData as TEmSimpleRollingBannerItemUiData
import unnamed.TEmSimpleRollingBannerUiData as RollingBannerUiData
import unnamed.ImageUiData as ImageData

/**
 * Simple 롤링배너 데이터를 UI 데이터로 변환 (배너 목록이 비어 있으면 null)
 */
fun getTEmSimpleRollingBannerUiData(data: TRollingBannerDiData.Simple?): RollingBannerUiData? {
    return data?.run {
        // A null or empty banner list yields null instead of empty UI data.
        if (!banrList.isNullOrEmpty())
            // A missing hasImgRounded value means no rounded corners.
            getTEmSimpleRollingBannerUiData(banrList, hasImgRounded?.isTrueY() ?: false)
        else
            null
    }
}

/**
 * 배너 목록을 롤링배너 UI 데이터로 변환 (변환된 항목이 없으면 null)
 */
fun getTEmSimpleRollingBannerUiData(
    bannerList: ArrayList<BannerList>?,
    useRoundCorner: Boolean,
    isMlnbUi: Boolean = false
): RollingBannerUiData? {
    return bannerList?.run {
        // Every banner is mapped, so the result is empty only when the input list is empty. In
        // that case takeIf turns it into null.
        mapTo(ArrayList()) {
            TEmSimpleRollingBannerItemUiData(
                ImageData.createBuilder(it.imgFileNm)
                    .setReplaceText(it.getBannerReplaceText())
                    .build(),
                it
            )
        }.takeIf { it.isNotEmpty() }
            ?.let {
                RollingBannerUiData(
                    uiBannerList = it,
                    originBannerList = this,
                    isCornerRound = useRoundCorner,
                    isMlnbUi = isMlnbUi
                ).apply {
                    // Uses the first banner's ratio when it has one; otherwise the ratio already
                    // set on the UI data is kept.
                    ratio = originBannerList.firstOrNull()?.run { getRatioOrNull() } ?: ratio
                }
            }
    }
}
