package com.minolio.feature.template.data.entity.unit.post

import unnamed.ShareItemInfo

/**
 * Every field starts null until assigned, so each ShareItemInfo getter returns null when its sns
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
    override fun getShareImageUrl(): String? {
        return snsImg
    }

    override fun getShareItemNm(): String? {
        return snsTitle
    }

    override fun getShareItemUrl(): String? {
        return snsUrl
    }

    override fun getSummary(): String? {
        return snsSummary
    }
}
