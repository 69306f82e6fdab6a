package unnamed

import com.minolio.feature.template.data.entity.unit.tab.TTabDiData

/**
 * The image category tabs (IMG_CATEGORY_TAB_03) of a template area; origin passes straight to
 * RequestItem.
 */
class TabListData(
    override val tabList: ArrayList<CategoryContainer.AltColorCategoryItemUiData>,
    origin: TTabDiData,
) : RequestItem(origin)
