package unnamed

/**
 * The corrected keyword of a search, kept as the tag of the top layout's recommend or replace row.
 * [query] is the keyword the shown results were searched with and [recommendKeyword] the other
 * one the row offers; for a typo correction ([isTypoError]) that is the keyword as typed.
 */
class KeywordTag(
    val isTypoError: Boolean,
    val query: String?,
    val recommendKeyword: String?,
    val typoType: String?,
    val reactDivCd: String?
) {
    /** Tracking area of a click on the row; set once the presenter has built it. */
    var reactingDepth1: String? = null
}
