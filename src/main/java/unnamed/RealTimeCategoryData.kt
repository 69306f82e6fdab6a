package unnamed

import com.minolio.feature.template.data.entity.unit.keyword.CateList

/**
 * The category tabs of the real-time keyword layer: every category and the index of the shown one.
 */
class RealTimeCategoryData(
    val ctgList: ArrayList<CateList>,
    var selectedIndex: Int
)
