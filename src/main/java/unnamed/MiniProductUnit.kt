/*
 * Bundles a mutable list of holder infos with an optional mini-list view property that callers may
 * replace later.
 */
package unnamed

import unnamed.ProdUnitMiniListItemViewProperty as MiniListItemViewProperty

data class MiniProductUnit(
    val dataList: ArrayList<HolderInfo>,
    var miniListItemViewProperty: MiniListItemViewProperty? = null,
) {

    override fun toString(): String {
        return "MiniProductUnit(dataList=$dataList, miniListItemViewProperty=$miniListItemViewProperty)"
    }
}
