/*
 * Callback receiving the HolderInfo list and an IndexInfo on expand or collapse.
 */
package unnamed

import java.util.ArrayList
import unnamed.HolderInfo.IndexInfo

interface ExpandCollapseListener {

    fun onExpand(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo)
    fun onCollapse(holderInfo: ArrayList<HolderInfo>, indexInfo: HolderInfo.IndexInfo)
}
