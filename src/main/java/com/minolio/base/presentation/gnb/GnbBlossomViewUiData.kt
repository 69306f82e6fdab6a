package com.minolio.base.presentation.gnb

import android.view.View
import com.minolio.base.data.entity.specialstore.MenuTree
import unnamed.BridgeCallback
import unnamed.HeaderUiData
import unnamed.MenuListUiData
import unnamed.StoreHeaderData

/**
 * Everything a GnbBlossomView binds: the header, the sub menu list and the sticky menu bar, plus
 * the screen's callbacks, which the screen sets before handing the data to the view.
 */
data class GnbBlossomViewUiData(
    val headerUiData: HeaderUiData,
    val menuListUiData: MenuListUiData,
    val menuBarUiData: StoreHeaderData
) {
    /** Not part of equals, hashCode or copy, like the callbacks below. */
    var brandStoreId: String = ""

    var onFragmentBridgeCallback: BridgeCallback? = null

    var onLogoClicked: (View) -> Unit = {}

    var onMenuClicked: ((View, StoreHeaderData) -> Unit)? = null

    var onSubMenuClicked: ((MenuTree) -> Unit)? = null

    /** Applies the header's colours to the system bar. */
    var onGnbHeaderSystemBar: (GnbBlossomViewUiData?) -> Unit = {}

    /** Applies the sticky header's colours to the system bar. */
    var onStickySystemBar: () -> Unit = {}
}
