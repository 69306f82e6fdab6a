/*
 * A request item that holds a list of colour category tabs and passes its tab data to RequestItem.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import java.util.ArrayList

class TabListInfo(
    override val tabList: ArrayList<CategoryContainer.ColorCategoryItemUiData>,
    origin: TTabDiData,
) : RequestItem(origin)
