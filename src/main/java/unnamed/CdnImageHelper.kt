/*
 * Maps a file name to a CDN resource by pairing it with one CdnType per image kind and the same
 * fixed third argument, so callers never choose the type themselves.
 */
package unnamed

/**
 * 이미지 파일명을 cdn 이미지 url 로 변환해주는 헬퍼
 */
class CdnImageHelper {
    companion object {
        const val BADGE_MEMBERSHIP = "membership"
        const val BADGE_MEMBERSHIP_ONLY = "membership_only"

        @JvmStatic
        fun getBadgeImgUrl(fileName: String) = CdnImageUrls.getCdnUrl(CdnImageUrls.CdnType.DetailBadge, fileName, "6005")

        @JvmStatic
        fun getCommDeliveryIconUrl(fileName: String) = CdnImageUrls.getCdnUrl(CdnImageUrls.CdnType.CommonDeliveryIcon, fileName, "6005")

        @JvmStatic
        fun getFestaImgUrl(fileName: String) = CdnImageUrls.getCdnUrl(CdnImageUrls.CdnType.DetailFesta, fileName, "6005")

        @JvmStatic
        fun getPrdInfoIconUrl(fileName: String) = CdnImageUrls.getCdnUrl(CdnImageUrls.CdnType.DetailInfo, fileName, "6005")

        @JvmStatic
        fun getPrdInfoIcon(fileName: String) = CdnImageUrls.getCdnItem(CdnImageUrls.CdnType.DetailInfo, fileName, "6005")

    }
}
