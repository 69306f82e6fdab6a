/*
 * Maps category display data to grid UI data, returning null when no usable item remains.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrid.SiblingsCtgListGridDiData

fun getSiblingsCtgListGridUiData(data: SiblingsCtgListGridDiData): SiblingsCtgListGridUiData? {
    // ctgList
    val ctgList = data.ctgList?.ifEmpty { null }
        ?.let { originList ->
            val list = arrayListOf<SiblingsCtgListGridItemUiData>()
            // Null entries are skipped, so [null, A] yields one item and [null] yields none.
            originList.forEach { origin: DisplayCategoryItemDiData? ->
                origin?.let {
                    // isHot comes from isBestDispCtg through isTrueY. txtColor is converted from
                    // textColrCdVal, with its current value passed in as well.
                    val item = SiblingsCtgListGridItemUiData(
                        dispCtgId = it.dispCtgId,
                        dispCtgNm = it.dispCtgNm,
                        linkUrl = it.linkUrl,
                        isHot = it.isBestDispCtg.isTrueY()
                    ).apply {
                        // textColor
                        txtColor = it.textColrCdVal.toColorIntSafe(txtColor)
                    }
                    list.add(item)
                }
            }
            // A list emptied by all-null entries becomes null, so the function returns null rather
            // than an empty grid.
            list.ifEmpty { null }
        }

    return ctgList?.let { SiblingsCtgListGridUiData(it) }
}
