package unnamed

import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData

/**
 * The category header with the category selection state its popup opens with: the current
 * category among its prior and sibling categories.
 */
fun getCtgHeaderUiData(data: CtgHeaderDiData): CtgHeaderUiData =
    CtgHeaderUiData(
        data,
        getCategorySelectionInitialUiData(data.currDispCtg?.dispCtgId, data.priorCtgList, data.siblingCtgList)
    )
