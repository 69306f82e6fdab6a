package unnamed

/**
 * One group of the URL test case screen: its name, the link rows under it, and whether those rows
 * are shown. A group starts collapsed; the holder flips isExpand on each click.
 */
data class UrlTestCaseGroupUiData(
    val groupNm: String?,
    val childList: ArrayList<HolderInfo>
) {
    /**
     * Kept outside the constructor, so equals, hashCode and copy use only the name and the rows.
     */
    var isExpand: Boolean = false
}
