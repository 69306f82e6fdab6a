package unnamed

/**
 * A text-link row of the product's extra info: the text shown, the page it opens and the info
 * type code ("10" or "30").
 */
data class TextLinkInfo(
    val infoNm: String?,
    val linkUrl: String?,
    val type: String
)
