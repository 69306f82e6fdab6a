package unnamed

import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Whether a search screen shows its search GNB.
 */
object GnbVisibilityHelper {
    /**
     * A plain search (no module, or mode 0) always shows the GNB; a search opened from a module
     * shows it only when the module asks for it with useGnb.
     */
    @JvmStatic
    fun isGnbVisibility(moduleData: ModuleData.Search?): Boolean =
        moduleData == null || (moduleData.mode ?: 0) == 0 || moduleData.useGnb == true
}
