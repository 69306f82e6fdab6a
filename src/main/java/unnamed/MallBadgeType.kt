package unnamed

/**
 * Badge shown on a mall entry of the site list. The API sends the badge's label name, which is
 * also the text the badge shows; an absent name gives an empty text, so no badge is drawn.
 */
data class MallBadgeType(val text: String) {
    companion object {
        fun getObsaNoBadgeType(badgeType: String?): MallBadgeType = MallBadgeType(badgeType.orEmpty().trim())
    }
}
