/*
 * Maps SiblingsCtgListGroceryDiData to its UI model, or to null when nothing can be shown,
 * including when ctgList is null or empty.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrocery.SiblingsCtgListGroceryDiData

fun getSiblingsCtgListGroceryUiData(data: SiblingsCtgListGroceryDiData): SiblingsCtgListGroceryUiData? =
    data.ctgList?.takeIf { it.isNotEmpty() }?.let { ctgList ->
        val itemList = ArrayList<SiblingsCtgGroceryItemUiData>().apply {
            for (ctg in ctgList) {
                // Null entries are skipped, so a list of only nulls ends as null at the last line;
                // for [null, A], one item is built.
                if (ctg != null) {
                    val item = SiblingsCtgGroceryItemUiData(
                        ctg.dispCtgId,
                        ctg.dispCtgNm,
                        ctg.dispCtgNm?.toSpannable(),
                        ctg.linkUrl,
                        ctg.isBestDispCtg.isTrueY()
                    )
                    // Only an explicit true selects the item; null counts as unselected.
                    item.isSelected = ctg.selected == true
                    add(item)
                }
            }
        }
        if (itemList.isNotEmpty()) SiblingsCtgListGroceryUiData(itemList) else null
    }
