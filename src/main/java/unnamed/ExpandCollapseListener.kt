package unnamed

import java.util.ArrayList

/**
 * Both callbacks receive the holder list and an IndexInfo.
 */
interface ExpandCollapseListener {

    fun onExpand(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo)
    fun onCollapse(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo)
}
