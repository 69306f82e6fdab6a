/*
 * Immutable footer data: three link strings plus an isEmpty flag supplied separately from the
 * links.
 */
package unnamed

data class MenuFooterUiData(
    val customCenterLink: String,
    val noticeLink: String,
    val partnerLink: String,
    val isEmpty : Boolean
)
