/*
 * Carries a product-detail info section that adds card-type entries, a delivery location and
 * linked info on top of the shared title and item list.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card.CardTypeInfoNewDiData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card.DeliLocInfoDiData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card.InfoLnkdDiData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import java.util.ArrayList

/**
 * Every field is nullable, so code reading it must handle any part being absent.
 */
data class PrdInfoDeliRoot(
    override val infoTitle: String?,
    override val infoList: ArrayList<PrdInfoItem>?,
    /** 카드타입정보  */
    val selectCardTypeInfoList: ArrayList<CardTypeInfoNewDiData>?,
    /** 배송지역정보  */
    val deliLocInfo: DeliLocInfoDiData?,
    val infoLnkdMap: InfoLnkdDiData?
) : IPrdInfoRoot
