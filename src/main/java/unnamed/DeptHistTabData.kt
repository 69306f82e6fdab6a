/*
 * Holds a tab list of TDeptHistNCtgBestItemUiData entries together with a TDeptHistNCtgBestDiData
 * as origin, on top of BaseTabList parameterized by ItemUnit.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.dept.TDeptHistNCtgBestDiData
import unnamed.BaseTabList as TabSelectionList
import unnamed.TDeptHistNCtgBestItemUiData as BestItemUiData

data class TDeptHistNCtgBestUiData(
    override val tabList: ArrayList<BestItemUiData>,
    val origin: TDeptHistNCtgBestDiData
) : TabSelectionList<BestItemUiData, ItemUnit>()
