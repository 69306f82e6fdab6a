/*
 * Extends BannerList with a popup kind, a modification stamp and an optional ad item, and derives
 * a key from each popup's image path.
 */
package com.api.launch.option.data

import android.net.Uri

import com.talmetec.advert.data.entity.AdvertiseItem
import com.api.banner.data.entity.BannerList

open class PopupItemDiData : BannerList() {
    enum class POPUP_TYPE{
        EMER, MAIN, SERVICE, HOTEL, FLIGHT, TEMPLATE, EMER_COUPON
    }

    var modDts: String? = null

    @JvmField
    var type: POPUP_TYPE? = null

    var adItem: AdvertiseItem? = null

    // Last path segment of the image file name, or of the id when there is no image file name
    fun getUniqkey(): String {
        var uniqkey = ""
        try {
            // For example, imgFileNm /pop/a.png gives a.png; an empty imgFileNm uses id instead.
            val url = if (imgFileNm.isEmpty()) {
                id
            } else {
                imgFileNm
            }
            val uri: Uri = Uri.parse(url)
            val pathSegs = uri.pathSegments
            // A value with no path, such as a bare host, leaves the key empty.
            if(pathSegs != null && pathSegs.isNotEmpty()) {
                uniqkey = pathSegs[pathSegs.size-1]!!
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // A parsing exception also yields an empty key.
            return ""
        }
        return uniqkey
    }
}
