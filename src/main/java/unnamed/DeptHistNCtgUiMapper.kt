/*
 * Returns tab UI data for a dept entity: keeps only the ItemUnit entries of its item list, or
 * returns null when the entity is null or none remain.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.dept.TDeptHistNCtgBestDiData
import unnamed.TDeptHistNCtgBestItemUiData as DeptHistNCtgTabItem

fun getTDeptHistNCtgUiData(data: TDeptHistNCtgBestDiData?): DeptHistNCtgUiData? {
    data?.let { dataEntity ->
        val strDeptTabItemList = dataEntity.itemList?.filterIsInstance<ItemUnit>()
        if (strDeptTabItemList.isNullOrEmpty()) {
            return null
        }
        // Each kept item becomes a tab in list order, and only the first tab (index 0) starts
        // selected.
        val deptHistNCtgTabItemList = strDeptTabItemList.mapIndexed { index, itemUnit ->
            DeptHistNCtgTabItem(itemUnit).apply { isSelected = index == 0 }
        }

        return DeptHistNCtgUiData(ArrayList(deptHistNCtgTabItemList), dataEntity)
    }
    return null
}
