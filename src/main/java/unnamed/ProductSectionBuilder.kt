/*
 * Converts front test data into sections. Each non-null group becomes one section that holds a
 * single collapsed parent holder, and the group's non-null URL entries become that parent's
 * children.
 */
package unnamed

import com.admin.feature.front.data.entity.FrontTestData
import com.admin.feature.front.data.entity.FrontTestGroupData

class ProductSectionBuilder(private val bridgeCallback: ScreenContext) {

    /** 단일 그룹 → SectionInfo 1개 생성 */
    fun buildSection(groupIndex: Int, group: FrontTestGroupData): SectionData {
        // Run on HolderFactory so that the create and toSectionInfo calls below resolve against it.
        HolderFactory.run {
            val parentList = arrayListOf<HolderInfo>()
            val childList  = mutableListOf<HolderInfo>()

            val urls = group.shardTestUrlItems
            // showLine is false only at urls.lastIndex. If the last entry is null, the child
            // before it still draws its line.
            urls?.forEachIndexed { idx, item ->
                if (item != null) {
                    childList += create(
                        UrlChildUiItem(
                            title   = item.title ?: "",
                            desc    = item.desc,
                            linkUrl  = item.link,
                            showLine = idx != urls.lastIndex
                        )
                    )
                }
            }

            // parentList is empty at this point, so inserting at index 0 is the same as appending.
            parentList.add(
                0, create(
                    FrontTestUrlParentUiItem(
                        title             = group.groupName ?: "",
                        children          = childList,
                        initiallyExpanded = false
                    )
                )
            )

            // groupIndex is the group's position in the source list, so skipped null groups leave
            // gaps in section indexes.
            return parentList.toSectionInfo(groupIndex)
        }
    }

    /** 전체 응답 → Section 리스트 */
    fun processFrontTestUrl(data: FrontTestData?): ArrayList<SectionData> {
        val sectionData = arrayListOf<SectionData>()

        // A null data or groupList gives an empty list.
        data?.groupList
            ?.forEachIndexed { idx, group ->
                if (group != null) {
                    sectionData += buildSection(idx, group)
                }
            }

        return sectionData
    }
}
