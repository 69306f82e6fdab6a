/*
 * Parsed special-store payload holding site, name, division code, share and clip info, corner
 * list, category tree and options. Every property except optionColor has a private setter, so
 * outside code can only read it. Calling onAfterParsed after the fields are filled tags every node
 * below the tree root as a category menu.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

import java.util.ArrayList

abstract class BaseSpecialStoreDiData {
    var siteNo: String? = null
        private set

    var spcshopNm: String? = null
        private set

    var spcshopDivCd: String? = null
        private set

    var shareInfo: ShareInfoDiData? = null
        private set

    var cornrList: ArrayList<CornrListDiData>? = null
        private set

    var ctgTree: BrandStoreMenuItemDiData? = null
        private set

    var clipInfo: LikeInfo? = null
        private set

    var option: SpecialStoreOptionDiData? = null
        private set

    var optionColor: SpecialStoreOptionColorDiData? = null

    // Recursively marks every menu in the tree as a category menu.
    private fun setMenuAsCategory(subMenus: List<BrandStoreMenuItemDiData?>?) {
        // A null list or a null entry is skipped, and recursion stops where subMenus is null.
        subMenus?.forEach { menu ->
            menu?.menuType = "C"
            setMenuAsCategory(menu?.subMenus)
        }
    }

    fun onAfterParsed() {
        // The root node's own menuType is left unchanged, and a null ctgTree does nothing.
        setMenuAsCategory(ctgTree?.subMenus)
    }
}
