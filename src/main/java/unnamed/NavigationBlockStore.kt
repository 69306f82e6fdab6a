/*
 * Holds one navigation block configuration as process-wide state. setData stores the set and keeps
 * its non-null items as navigationBlockList. It also sets isActive when items exist and
 * shouldApply is true, and titleMsgBtnText reads the set's texts.
 */
package unnamed

import com.minolio.configstatic.data.entity.StaticDiData
import kotlin.Triple

object NavigationBlockStore {
    private var navigationSet: StaticDiData.NavigationBlockInfoSet? = null
    var navigationBlockList: ArrayList<StaticDiData.NavigationBlockInfoItem>? = null
        private set

    fun setData(data:StaticDiData.NavigationBlockInfoSet?){
        navigationSet = data
        // as? yields null when the filtered list is not an ArrayList, which also leaves isActive
        // false.
        navigationBlockList = data?.navigationBlockList?.filterNotNull() as? ArrayList<StaticDiData.NavigationBlockInfoItem>
        isActive = !navigationBlockList.isNullOrEmpty() && (navigationSet?.shouldApply ?: false)
    }

    var isActive = false
        private set

    /**
     * The triple's order is title, button title, message.
     */
    val titleMsgBtnText
        get() = Triple(navigationSet?.title, navigationSet?.buttonTitle, navigationSet?.message)
}
