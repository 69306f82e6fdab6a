package unnamed

/**
 * As a data class, its equality and copy cover all five fields, including id.
 */
data class MenuServiceBannerUiData(
    val mainTitle: String, // 제목
    val subTitle: String, // 부제목
    val imageData: ImageUiData, // 이미지
    val linkUrl: String, // 링크
    val id: String
)
