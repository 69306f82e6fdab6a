/*
 * Models the parsed static configuration. Every field is nullable, so readers must handle absent
 * values. Only appCdnDomain, cdnImgItems and noNativeSpcshopIdList are var, so only those three
 * can be replaced after construction.
 */
package com.minolio.appstatic.data.entity

import com.minolio.configstatic.data.entity.StaticDiData.CommonUrlInfo
import com.minolio.configstatic.data.entity.StaticDiData.Footer
import com.web.data.entity.LayoutWebUrlDiData

/**
 * cdnImgItems nests four string-keyed maps before reaching a CdnImgItem, so a lookup needs four
 * keys, and any level may lack the key.
 */
data class Static(
    val commonUrlInfo: ArrayList<CommonUrlInfo>?,
    val ver: String?,
    val ssgLensImageSearchUrl: String?,
    val adTrackingUrl: String?,
    val footer: Footer?,
    var appCdnDomain: String?,
    var cdnImgItems: HashMap<String, HashMap<String, HashMap<String, HashMap<String, CdnImgItem>>>>?,
    val noNativeDispCmptIdList: ArrayList<String>?,
    var noNativeSpcshopIdList: ArrayList<String>?,
    val holidaySpcshopIdList: ArrayList<String>?,

    val search: StaticSearchDiData?,
    val layoutWebUrls: ArrayList<LayoutWebUrlDiData>?,
    val linkManagerSkipUrls: ArrayList<String>?,
    val thirdPartyAppInfo: StaticThirdPartyAppInfoDiData?,
    val siteCd: String?
)
