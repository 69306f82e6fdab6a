/*
 * Carries the text, link, image, badge and event values needed to render one mall entry. Every
 * field is a read-only constructor property, so equality and copy cover all of them.
 */
package unnamed

data class ObsaNoContentUiData(
    val mallSiteNo: String,
    val mallTitleNm: String,
    val mallMaiTitleNm: String,
    val linkUrl: String,
    val eventYn: Boolean,
    val badgeType: MallBadgeType,
    val mallImgNm: String,
    val banrRplcText: String
) {
    /**
     * Builds the string by hand, so a field added to the constructor must also be added here or it
     * will be missing from the output.
     */
    override fun toString(): String {
        return "ObsaNoContentUiData(" +
                "mallSiteNo=" + mallSiteNo +
                ", mallTitleNm=" + mallTitleNm +
                ", mallMaiTitleNm=" + mallMaiTitleNm +
                ", linkUrl=" + linkUrl +
                ", eventYn=" + eventYn +
                ", badgeType=" + badgeType +
                ", mallImgNm=" + mallImgNm +
                ", banrRplcText=" + banrRplcText +
                ')'.toString()
    }
}
