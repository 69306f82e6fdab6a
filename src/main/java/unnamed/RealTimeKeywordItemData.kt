package unnamed

import com.minolio.feature.template.data.entity.unit.keyword.RealTimeKeyword

/**
 * One keyword row of the real-time keyword layer: the keyword ([origin]), the id of the category
 * it belongs to, and whether its products are shown under it now.
 */
class RealTimeKeywordItemData(
    val origin: RealTimeKeyword,
    val ctgId: String,
    var isSelect: Boolean
)
