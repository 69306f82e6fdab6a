/*
 * Derives header display values from an optional GnbType. Tab headers read tab data and Normal
 * headers read their own UI data. A null or any other type falls back to white or null.
 */
package unnamed

import android.graphics.Color
import com.melvetix.constants.GnbType

class GnbHeaderState(val gnbType: GnbType?) {

    /**
     * A Tab header with no selected tab, or one whose selected tab has a null color, gets white.
     */
    fun getBgColor(): Int = when (gnbType) {
        is GnbType.Tab -> gnbType.gnbUiData.selectedTab?.bgColor
            ?: Color.WHITE

        is GnbType.Normal -> gnbType.gnbUiData.bgColor
        else -> Color.WHITE
    }

    /**
     * Tab headers always use the first tab's logo, whichever tab is selected.
     */
    fun getLogoImage(): Int? = when (gnbType) {
        is GnbType.Tab -> gnbType.gnbUiData.tabInfos.safeGet(0)?.logoImgResId
        is GnbType.Normal -> gnbType.gnbUiData.logoImgResId
        else -> null
    }

    fun getSubLogoImage(): Int? = when (gnbType) {
        is GnbType.Normal -> gnbType.gnbUiData.subLogoImgResId
        else -> null
    }

    fun getIconColor(): Int? = when (gnbType) {
        is GnbType.Normal -> gnbType.gnbUiData.iconColor
        else -> null
    }

    fun isTabHeader(): Boolean = gnbType is GnbType.Tab
}
