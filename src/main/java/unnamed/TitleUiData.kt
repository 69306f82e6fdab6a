/*
 * Holds title text with an optional GnbType.Vertical; isShowCloseButton is declared in the body,
 * so it is excluded from equals.
 */
package unnamed

import com.melvetix.constants.GnbType

data class TitleUiData(
    val dispTxt: String,
    val gnbType: GnbType.Vertical?
) {
    var isShowCloseButton: Boolean = false
}
