/*
 * Holds the display text and link URL for a more-link box; useRounded defaults to false and may be
 * null.
 */
package unnamed

data class MoreLinkBoxUiData(
    val dispTxt: String?,
    val linkUrl: String?,
    val useRounded: Boolean? = false
) {
    override fun toString(): String {
        return "TMoreLinkBoxUiData(dispTxt=$dispTxt, linkUrl=$linkUrl, useRounded=$useRounded)"
    }
}
