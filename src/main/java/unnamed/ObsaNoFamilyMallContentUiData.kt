package unnamed

/**
 * Immutable data for one family-mall content banner. Every field is required and none is nullable.
 */
data class ObsaNoFamilyMallContentUiData(

    /**
     * 배너변경문구
     */
    val banrRplcText: String,

    /***
     * 계열몰 컨텐츠 링크 URL
     */
    val linkUrl: String,

    /***
     * 광고 여부
     */
    val advertYn: Boolean,

    /***
     * 배너 아이디
     */
    val banrId: String,

    /***
     * 배너 이미지명
     */
    val banrImgNm: String,

    /***
     * 배너 제목명
     */
    val banrTitleNm: String,

    /**
     * 종횡 비율
     */
    val aspectRatio: Float
)
