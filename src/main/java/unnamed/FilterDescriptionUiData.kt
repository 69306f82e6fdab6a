/*
 * Carries a styled display text and a button label for a filter description, both nullable.
 */
package unnamed

import android.text.Spanned

data class FilterDescriptionUiData(
    val dispTxt: Spanned?,
    val btnText: String?
) {
    override fun toString(): String {
        return "FilterDescriptionUiData(dispTxt=$dispTxt, btnText=$btnText)"
    }
}
