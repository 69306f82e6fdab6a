/*
 * Callbacks for expand and collapse, each given the HolderInfo list and an IndexInfo.
 */
package unnamed

import unnamed.HolderInfo.IndexInfo

interface ExpandCollapseListener2 {
    fun onExpand(dataList: ArrayList<HolderInfo>, indexInfo: IndexInfo)
    fun onCollapse(dataList: ArrayList<HolderInfo>,indexInfo: IndexInfo)
}
