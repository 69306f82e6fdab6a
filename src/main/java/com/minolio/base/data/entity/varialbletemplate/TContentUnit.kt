/*
 * Holds one variable-template content unit (banner, deal items, image size, rank, display period
 * and item count, mostly as nullable strings) and exposes it as an AdvertiseTarget. Each
 * advertising id reads adInfo first and falls back to banr when adInfo or its field is null, while
 * properties with no source here return null. isAdvertise combines the isAdYn flag with those
 * fallback ids.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.legacy.catalog.data.entity.AdInfo
import com.minolio.base.data.entity.like.LikeInfo

import unnamed.AdvertiseTarget
import unnamed.StringUtils2

data class TContentUnit(
    val banr: BannerList?,
    val itemList: ArrayList<DealItemUnit>?,
    val lnkdUrl: String?,
    val maiTitleNm1: String?,
    val spcshopId: String?,
    val spcshopDesc: String?,
    val spcshopDesc2: String?,
    val imgWidth: String?,
    val imgHeight: String?,
    val imgFileNm: String?,
    val rank: String?,
    val flucOrdr: String?,
    val flucType: String?,
    val clipInfo: LikeInfo?,
    val isAdYn: String?,
    val adInfo: AdInfo?,
    val dispStrtDts: String?,
    val dispEndDts: String?,
    val itemCnt: String?,
) : AdvertiseTarget{


    override val adUnitType: String get() {
        return "item"
    }

    override val advertAcctId: String? get() {
        // When adInfo exists but its account id is null, the banner's id is used, so the account
        // and bid ids checked in isAdvertise may come from different sources.
        return adInfo?.advertAcctId?:banr?.advertAcctId
    }

    override val advertAcctClsId: String? get() {
        return null
    }

    override val advertBidId: String? get() {
        return adInfo?.advertBidId ?: banr?.advertBidId
    }

    override val advertKindCd: String? get() {
        return adInfo?.advertkindcd ?: banr?.advertKindCd
    }

    override val advertBilngTypeCd: String? get() {
        return adInfo?.advertBilngTypeCd ?: banr?.advertBilngTypeCd
    }

    override val advertExtensTeryDivCd: String? get() {
        return null
    }

    override val itemId: String? get() {
        return null
    }

    override val priorAdvertAcctGrpId: String? get() {
        return null
    }

    // An explicit "Y" flag wins; otherwise both an account id and a bid id are required
    override fun isAdvertise(): Boolean {
        // Example: isAdYn "y" returns true because case is ignored; isAdYn null with account id
        // "A" and a blank bid id returns false.
        return if (StringUtils2.isValid(isAdYn) && isAdYn.equals(
                "Y",
                true
            )
        ) true else !advertAcctId
            .isNullOrBlank() && !advertBidId
            .isNullOrBlank()
    }

}
