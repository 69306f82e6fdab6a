package unnamed

import com.minolio.base.data.entity.specialstore.CornrSetItemUnit

/**
 * A hot deal set of a corner: its deals in order, shown together, and the reacting prefix
 * ("depth1|메인_타이틀|"-style) that a click on one of them is logged under, followed by its name.
 */
data class HotDealData(
    val items: List<CornrSetItemUnit>,
    val reactingPrefix: String
)
