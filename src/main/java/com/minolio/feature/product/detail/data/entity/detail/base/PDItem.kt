/*
 * PDItem carries the data for one product detail item, mostly nullable strings and nested lists,
 * and exposes it through the LikeItemInfo and ShareInfo (aliased AdvertFields) interfaces. The
 * like and share members read directly from the constructor fields, so changing siteNo,
 * dispSiteNo, itemId or webUrl changes what they return. itemNm and itemLnkd live in the class
 * body, so the generated equals, hashCode, toString and copy ignore them.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoItemUrlData
import com.minolio.feature.product.detail.data.entity.cmm.base.ItemSellpntList as PDItemSellpntList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemImgList as PDUItemImgList
import unnamed.ShareInfo as AdvertFields
import unnamed.CommonUtils2
import unnamed.LikeItemInfo
import unnamed.replaceFilterWithString

/**
 * Quantities such as minOnetOrdPsblQty and qtyMax are stored as strings, so callers must parse
 * them and handle null or non-numeric values. Only siteNo, dispSiteNo, siteNm, brand and price can
 * be reassigned after construction.
 */
data class PDItem(
    val itemId: String? = null,
    var siteNo: String? = null,
    var dispSiteNo: String? = null,
    var siteNm: String? = null,
    val invQtyMarkgYn: String? = null,
    val hopeShppStr: String? = null,
    val hopeShppSetupPsblYn: String? = null,
    val hopeShppList: ArrayList<PDHopeShppList>? = null,
    val itemOrdOptnList: ArrayList<PDItemOrdOptnList>? = null,
    val tvMsgDispYn: String? = null,
    val splVenId: String? = null,
    val itemRegDivCd: String? = null,
    var brand: PDBrand? = null,
    val ctgId: String? = null,
    val ctgNm: String? = null,
    val itemSellTypeCd: String? = null,
    val itemChrctDivCd: String? = null,
    val dptsNostrItemYn: String? = null,
    val minOnetOrdPsblQty: String? = null,
    val maxOnetOrdPsblQty: String? = null,
    val max1dyOrdPsblQty: String? = null,
    val mltSellQty: String? = null,
    val plnpckSellUnitQty: String? = null,
    val salestrNo: String? = null,
    val salestrNm: String? = null,
    val qShppPsblYn: String? = null,
    val placeOfOriginYn: String? = null,
    val placeOfOriginMsg: String? = null,
    val vodDataFile: PDVodDataFile? = null,
    val uitemImgList: ArrayList<PDUItemImgList>? = null,
    val itemBuyInfo: PDItemBuyInfo? = null,
    val qtyMin: String? = null,
    val qtyMax: String? = null,
    val isSalestr: String? = null,
    val isChoicePackItem: String? = null,
    val recom: PDRecom? = null,
    val totalRecomRegCont: String? = null,
    val totalQnaCont: String? = null,
    val assoItemUrlList: ArrayList<AssoItemUrlData>? = null,
    val notiImgUrl: String? = null,
    val notiLinkUrl: String? = null,
    val notiImgAlt: String? = null,
    val notiBanrNm: String? = null,
    val recomExpsrYn: String? = null,
    var price: PDPrice? = null,
    val adItemDispYn: String? = null,
    val iconList: ArrayList<PDIcon>? = null,
    val itemSellpntList: ArrayList<PDItemSellpntList>? = null,
    val leftBadgeList: ArrayList<PDBadgeItem>? = null,
    val rightBadgeList: ArrayList<PDBadgeItem>? = null,
    val webUrl: PDWebUrl? = null,
    val descInfo: PDDescInfo? = null,
    val itemDtlExpsrTypeCd: String? = null,
    val oneOptItemYn: String? = null,
    val uitemImgAssoUrl: String? = null,
    val oreItemId: String? = null,
    val uitemCacOptnYn: String? = null,
    val ajaxUrl: AjaxUrl? = null,
    val mbrspItemYn: String? = null,
    val bizOnlyBadgeYn: String? = null,
    val bizOnlyBadgeNm: String? = null,
    val spcShopInfo: SpcShopInfo? = null,
    val emplDiscountInfo: PDEmplDiscountInfo? = null,
    val bottomLeftEmblemList: ArrayList<BottomEmblemList>? = null,
    val bottomRightEmblemList: ArrayList<BottomEmblemList>? = null,
    val displayPrcYn: String? = null,
) : LikeItemInfo, AdvertFields {

    // Filtered item name; empty when unset
    var itemNm: String? = null
        get() = field?.replaceFilterWithString() ?: ""

    // Because it is declared in the body, copy() does not carry this over: a copied item starts
    // with "" here and a null itemNm.
    var itemLnkd: String = ""

    // Returns null when the item was built without an itemId.
    override val likeId get() = itemId
    override val likeSiteNo get() = siteNo
    // Reports the display site number, not siteNo, so the two can differ.
    override val infloSiteNo get() = dispSiteNo
    // Computed on every call by passing the whole item to CommonUtils2.
    override fun getShareImageUrl() = CommonUtils2.getItemFirstImageUrl(this)
    // Goes through the filtering getter, so an unset name yields "" rather than null; getSummary
    // returns the same value.
    override fun getShareItemNm() = itemNm
    // Null when webUrl is null or has no itemViewUrl.
    override fun getShareItemUrl() = webUrl?.itemViewUrl
    override fun getSummary() = itemNm
}
