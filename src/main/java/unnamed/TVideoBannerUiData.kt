package unnamed

import com.api.banner.data.entity.BannerList

/**
 * Only isNotUsingArrow has a default. ratio is taken as given, with no range check here.
 */
data class TVideoBannerUiData(
    /**
     * 동영상 정보
     */
    val videoData: VideoData,
    /**
     * 메인 타이틀
     */
    val mainTitle: String,
    /**
     * 서브 타이틀
     */
    val subTitle: String,
    /**
     * 가로 세로 비율
     */
    val ratio: Float,
    /**
     * 방향 화살표 비노출
     */
    val isNotUsingArrow: Boolean = false,
    /**
     * 컨텐츠 오른쪽 정렬 여부
     */
    val isRightAlign: Boolean,
    /**
     * 원본 데이터
     */
    val origin: BannerList,
)
