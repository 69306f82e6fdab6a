/*
 * Immutable holder for three nullable values: a styled display text, a link URL and a more-text
 * string.
 */
package unnamed

import android.text.Spanned

class DescriptionLinkData(
    val dispTxt: Spanned?,
    val linkUrl: String?,
    val moreText: String?
)
