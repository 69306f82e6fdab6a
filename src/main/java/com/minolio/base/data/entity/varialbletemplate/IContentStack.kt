/*
 * Describes a content stack that joins an optional banner and deal-item list with the advertising
 * fields of AdvertiseInfo, so an implementer can also be handled as an advert record.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import unnamed.AdUnitType
import unnamed.AdvertInfo as AdvertiseInfo

//스택
interface IContentStack : AdvertiseInfo {
    /**
     * banr and itemList are the only members this interface adds; every override restates a
     * property already declared by AdvertiseInfo.
     */
    val banr: BannerList?
    override val itemId: String?
    val itemList: ArrayList<DealItemUnit>?
    override val isAdvertise: Boolean

    override val adUnitType: AdUnitType?
    override val advertAcctClsId: String?
    override val advertAcctId: String?
    override val advertBidId: String?
    override val advertBilngTypeCd: String?
    override val advertExtensTeryDivCd: String?
    override val advertKindCd: String?
    override val priorAdvertAcctGrpId: String?
}
