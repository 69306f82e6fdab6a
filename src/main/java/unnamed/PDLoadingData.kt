package unnamed

/**
 * The loading row of a product detail sub section (REVIEW, QNA ...): [dispTxt] is the text shown
 * while the section loads, and [btnTxt] the "show all" button text, null when there is no
 * button.
 */
data class PDLoadingData(
    val sectionType: String,
    val dispTxt: String,
    val btnTxt: String?
) {
    /**
     * The merge item the section belongs to, or -1 when it isn't a merge item's section.
     */
    var currentMergeItemIndex: Int = -1
}
