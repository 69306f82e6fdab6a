package unnamed

import com.api.banner.data.entity.BannerList

/**
 * A video banner of the emart template. The display options are set after construction from the
 * banner and the template; until then a 16:9 frame, square corners, the plain text style and the
 * link arrow are used.
 */
data class VideoBannerUiData(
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
     * 원본 데이터
     */
    val origin: BannerList,
) {
    /**
     * 가로 세로 비율
     */
    var ratio: Float = 16f / 9f

    /**
     * 모서리 라운드 여부
     */
    var isCornerRound: Boolean = false

    /**
     * 백화점 텍스트 UI 사용 여부
     */
    var usingDeptUi: Boolean = false

    /**
     * 방향 화살표 비노출
     */
    var notUsingArrow: Boolean = false
}
