package unnamed

import com.minolio.base.presentation.gnb.constants.SearchGNBMode

/**
 * How the search home opens for a search mode ([com.minolio.feature.legacy.presentation.constants.ModuleData.Search.mode]):
 * mode 0 (or none) is the plain search started from the GNB, whose search box animates itself;
 * any other mode is a module search opened from a screen without the GNB.
 */
object SearchModeUtil {
    /** Over a result screen the box comes from the result; otherwise the mode decides. */
    fun getGnbMode(mode: Int?, resultTop: Boolean): SearchGNBMode = when {
        resultTop -> SearchGNBMode.FROM_RESULT
        isGnbSearch(mode) -> SearchGNBMode.FROM_GNB
        else -> SearchGNBMode.FROM_NON_GNB
    }

    /** The fragment animates in and out only where the GNB does not (module searches). */
    fun isCreateAnimation(mode: Int?): Boolean = !isGnbSearch(mode)

    private fun isGnbSearch(mode: Int?): Boolean = mode == null || mode == 0
}
