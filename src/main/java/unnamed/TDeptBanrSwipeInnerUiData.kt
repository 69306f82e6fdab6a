package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * dept 스와이프 배너 정보
 *
 * @property imageData 배너 이미지 정보
 * @property mainTitle 메인 타이틀
 * @property subTitle 서브 타이틀
 * @property isShowAdIcon 광고 아이콘
 * @property origin 원본 데이터
 * @property logData 로그 데이터
 */
data class TDeptBanrSwipeInnerUiData(
    val imageData: ImageUiData,
    val mainTitle: String,
    val subTitle: String,
    val isShowAdIcon: Boolean,
    val origin: BannerList,
    val isSwipe: Boolean = true,
) {
    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode, copy and toString
     * and must be set after creation.
     */
    var logData: ReactingLogData? = null
}
