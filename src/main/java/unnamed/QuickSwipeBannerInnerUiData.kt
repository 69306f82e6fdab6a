package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

/**
 * 빠른 스와이프 배너 헤더 GNB 내 배너 데이터
 *
 * @property imageData 이미지 정보
 * @property linkUrl 이동링크 정보
 * @property origin 원본 값
 * @property dispTxt 배너 텍스트
 */
data class TQuickSwipeBannerInnerUiData(
    override val imageData: ImageUiData = ImageUiData.emptyUiData(),
    override val linkUrl: String = "",
    override val origin: BannerList? = null,
    val dispTxt: String = "",
    val isBoldText: Boolean = false,
) : BannerInfo {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; callers set it after
     * construction.
     */
    override var logData: ReactingLogData? = null
}
