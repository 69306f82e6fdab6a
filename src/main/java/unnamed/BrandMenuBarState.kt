/*
 * Holds replaceable menu bar data and reads its colours and logo URL from it on every call.
 */
package unnamed

import android.graphics.Color

import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData

class BrandMenuBarState(
    var data: MenuBarUiData? = null,
) {

    fun getBgColor() = data?.bgColor

    /**
     * Passes white as the fallback colour for toColorIntSafe.
     */
    fun getBackgroundColor(): Int = getBgColor().toColorIntSafe(Color.WHITE)

    fun getIconColor(): Int = data?.iconColor.toColorIntSafe(Color.BLACK)

    fun getLogoUrl() = data?.logoImgUrl
}
