/*
 * Builds a URL test group for display: each non-null URL item becomes a UrlTestChildData wrapped
 * by ItemViewFactory in a LinkViewHolder2 holder. Only a null group gives null; a group whose item
 * list is missing or empty still gives group data with no children.
 */
package unnamed

import com.admin.feature.urltest.data.entity.UrlTestCaseGroupItemDiData

object UrlTestUiMapper {

    @JvmStatic
    fun getUrlTestCaseGroupUiData(urlTestCaseGroupItemDiData: UrlTestCaseGroupItemDiData?): UrlTestCaseGroupUiData? {
        if (urlTestCaseGroupItemDiData == null) return null

        val children = ArrayList<HolderInfo>()
        // orEmpty treats a missing item list as empty, so the loop simply runs zero times.
        for (urlItemDiData in urlTestCaseGroupItemDiData.shardTestUrlItems.orEmpty()) {
            if ( urlItemDiData == null ) continue
            val childData = UrlTestChildData(urlItemDiData.title,urlItemDiData.desc,urlItemDiData.link)
            val childHolder = ItemViewFactory.create(LinkViewHolder2::class.java, childData)

            children.add(childHolder)
        }

        return UrlTestCaseGroupUiData(urlTestCaseGroupItemDiData.groupName, children)
    }

}
