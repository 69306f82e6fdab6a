/*
 * Flattens URL test groups into a holder list. Each group becomes a sticky header followed by its
 * children, but only when the group is expanded. An empty result is returned as null.
 */
package unnamed

import com.admin.feature.urltest.data.entity.UrlTestCaseDiData
import unnamed.UrlTestUiMapper.getUrlTestCaseGroupUiData

class UrlTestCaseMapper {
    fun process(data: UrlTestCaseDiData?): ArrayList<HolderInfo>? {
        val list = ArrayList<HolderInfo>()
        // Groups whose UI mapping returns null are skipped, along with their children.
        data?.groupList?.forEach { groupDiData ->
            getUrlTestCaseGroupUiData(groupDiData)?.let { group ->
                val groupHolder = ItemViewFactory.create(GroupViewHolder::class.java, group)
                groupHolder.isSticky = true
                list.add(groupHolder)
                if (group.isExpand) {
                    list.addAll(group.childList)
                }
            }
        }

        return if (list.isEmpty()) null else list
    }
}
