package com.minolio.feature.template.data.entity.unit.post

import unnamed.ShareSource as ShareItemInfo

/**
 * Every field starts null until assigned, so each ShareItemInfo property returns null when its sns
 * field was never set.
 */
class TPostUnitContentShareItemDiData : ShareItemInfo {
    var attnTgtIdnfNo1: String? = null
    var siteNo: String? = null
    var snsGbn: String? = null
    var snsImg: String? = null
    var snsShareType: String? = null
    var snsSummary: String? = null
    var snsTgtId: String? = null
    var snsTitle: String? = null
    var snsUrl: String? = null
    override val shareImageUrl: String?
        get() = snsImg

    override val shareItemNm: String?
        get() = snsTitle

    override val shareItemUrl: String?
        get() = snsUrl

    override val summary: String?
        get() = snsSummary
}
