/*
 * Groups the sections of a product detail response into one value object, from action, user and
 * item data through options, sellers, live, banners, categories, URLs and membership. Every
 * constructor parameter defaults to null, so a caller can name any subset and the rest stays
 * absent, and each reader has to null-check the section it uses. Only item and itemInfo are var
 * and can be reassigned after construction. The list sections are ArrayList references whose
 * contents stay mutable even where the property is val.
 */
package com.minolio.feature.product.detail.data.entity.detail

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService
import com.minolio.feature.product.detail.data.entity.cmm.LiveInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.CtgData
import com.minolio.feature.product.detail.data.entity.cmm.base.UrlInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.UitemOptnCac
import com.minolio.feature.product.detail.data.entity.cmm.optionbar.OptnBarInfo
import com.minolio.feature.product.detail.data.entity.cmm.store.SellerBaseInfo
import com.minolio.feature.product.detail.data.entity.detail.base.MbrspInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDAction
import com.minolio.feature.product.detail.data.entity.detail.base.PDBshopImageItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import com.minolio.feature.product.detail.data.entity.detail.base.PDFreebie
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemCInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDSaleStrInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDUItemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDUserInfo

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, the
 * private membership flag included. The getter returns any non-empty stored value unchanged, so
 * "N" or even a single space comes back as-is, while null or "" both give "Y".
 */
data class PDInfo(
    val action: PDAction? = null,
    val userInfo: PDUserInfo? = null,
    var item: PDItem? = null,
    var itemInfo:PDItemInfo? = null,
    val uitemList: ArrayList<PDUItemList>? = null,
    val frebie : PDFreebie? = null,
    val cmptList: ArrayList<PDCmptList>? = null,
    val salestrStr: PDSaleStrInfo? = null,
    val extraDataByService: ExtraDataByService? = null,
    val bshopImageList: ArrayList<PDBshopImageItem>? = null,
    val itemcInfo:PDItemCInfo? = null,
    val shopBanr: ArrayList<BannerList>? = null,
    val sellerBaseInfo:ArrayList<SellerBaseInfo>? = null,
    val liveInfoList:ArrayList<LiveInfo>? = null,
    val itemDispCtgList:ArrayList<CtgData>?=null,
    val uitemOptnCac: UitemOptnCac?=null,
    val urlInfo:UrlInfo? = null,
    val optnBarInfo:OptnBarInfo? = null,
    val mbrspInfo:MbrspInfo? = null,
    private val membershipOpenYn:String? = null
){

    // Defaults to "Y" when the value is missing or empty
    fun getMembershipOpenYn(): String = membershipOpenYn?.ifEmpty { "Y" } ?: "Y"

}
