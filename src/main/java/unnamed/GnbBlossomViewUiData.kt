/*
 * UI data for the Blossom GNB, combining header, menu bar and optional menu list data with mutable
 * callbacks.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData

/**
 * 블라썸 GNB 용 UiData
 */
data class GnbBlossomViewUiData(
    val headerUiData: GnbBlossomHeaderUiData,
    val menuBarUiData: MenuBarUiData,
    val menuListUiData: GnbBlossomMenuUiData?
) {
    /**
     * Declared outside the constructor, so this field and the callbacks are excluded from equals,
     * hashCode, copy and toString.
     */
    var brandStoreId: String? = null

    var onLogoClicked: () -> Unit = {}

    var onGnbHeaderSystemBar: (GnbBlossomViewUiData) -> Unit = {}

    var onStickySystemBar: (GnbBlossomViewUiData) -> Unit = {}
}
