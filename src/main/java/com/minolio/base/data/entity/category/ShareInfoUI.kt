/*
 * Holds social-sharing data for one item and exposes it through Shareable, with each getter
 * returning one stored field unchanged. The share type and link type are fixed constants, and no
 * ItemUnit is given.
 */
package com.minolio.base.data.entity.category

import com.minolio.base.data.entity.ItemUnit

import com.melvetix.data.DisplayMall
import unnamed.Shareable

class ShareInfoUI : Shareable {
    var siteNo: String? = null
    /**
     * Returned by getShareItemId as the shared item's id.
     */
    var attnTgtIdnfNo1: String? = null
    var snsShareType: String? = null
    var snsUrl: String? = null
    var snsTitle: String? = null
    var snsSummary: String? = null
    var snsImg: String? = null
    var snsTgtId: String? = null
    var snsGbn: String? = null

    // Shareable
    override fun getShareImageUrl(): String? {
        return snsImg
    }

    override fun getShareItemId(): String? {
        return attnTgtIdnfNo1
    }

    override fun getShareItemNm(): String? {
        return snsTitle
    }

    override fun getShareType(): Int {
        // Fixed at 1 for every instance, whatever the sns fields hold.
        return 1
    }

    override fun getShareItemUrl(): String? {
        return snsUrl
    }

    /**
     * Returns null for any displayMall, including null, so callers get no unit from this object.
     */
    override fun getShareUnit(displayMall: DisplayMall?): ItemUnit? {
        return null
    }

    override fun getShareSiteNo(): String? {
        return siteNo
    }

    override fun getSummary(): String? {
        return snsSummary
    }

    override fun getShareLinkType(): String {
        return "storePost"
    }
}
