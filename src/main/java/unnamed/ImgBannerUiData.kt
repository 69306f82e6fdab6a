package unnamed

/**
 * ratio lies outside the constructor, so equals, hashCode and copy ignore it.
 */
data class ImgBannerUiData(
    val imgUrl: String?,     // 이미지 경로
    val rplcTxt: String?,    // 이미지 대체 텍스트
    val linkUrl: String?     // 링크 URL
) {
    // 길이 계산을 위한 비율 (가로:세로)
    var ratio = 3.75f

    override fun toString(): String {
        return "ImgBanrUiData(imgUrl=$imgUrl, rplcTxt=$rplcTxt, linkUrl=$linkUrl)"
    }
}
