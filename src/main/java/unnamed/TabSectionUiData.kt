/*
 * UI model for a tab section, built from a TTabDiData origin passed to RequestItem.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tab.TTabDiData

class TabSectionUiData(
    override val tabList: List<CategoryContainer.DisplayCategoryTabUiData>,
    val isShowAllButton: Boolean,
    val replacedTitleTextColor: Int?,
    var mainTitle: String,
    origin: TTabDiData,
) : RequestItem(origin)
