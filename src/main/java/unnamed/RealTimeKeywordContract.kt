package unnamed

import com.minolio.feature.template.data.entity.unit.keyword.CateList

/**
 * Clicks of the real-time keyword layer that its rows hand to the view model: a category tab
 * (with the category ids it switches between and the tab row's index) and a keyword row (with
 * its section key, category id and position).
 */
interface RealTimeKeywordContract {
    fun onCategoryClicked(cateList: CateList, selectedCtdId: String, previousCtdId: String, index: HolderInfo.IndexInfo)

    fun onKeywordClicked(sectionKey: Int, ctgId: String, position: Int)
}
