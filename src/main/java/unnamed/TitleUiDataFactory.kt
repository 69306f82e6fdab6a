/*
 * Wraps the display text and an optional vertical GNB type into TitleUiData.
 */
package unnamed

import com.melvetix.constants.GnbType

fun getTitleUiData(dispTxt: String, gnbType: GnbType.Vertical?): TitleUiData {
    return TitleUiData(dispTxt, gnbType)
}
