package unnamed

/**
 * The four values a share sheet shows: name, link, image and summary. Any of them may be null.
 */
interface ShareSource {
    val shareImageUrl: String?
    val shareItemUrl: String?
    val shareItemNm: String?
    val summary: String?
}
