package com.minolio.base.data.entity.openmarket

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.GravityPosition
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.TagItem

/**
 * 상품태그 첨부사진 아이템
 */
data class PostProductTagItem(
    val postUnitItem: ItemUnit?,
    val itemXcorVal: String?,
    val itemYcorVal: String?
) : TagItem {

    /**
     * Item getters return null without postUnitItem; the discount rate is computed only when one
     * is present.
     */
    override fun getDcRate(): String? = postUnitItem?.let {
        ProductUnitMapper.getDiscountRate(it)
    }

    override fun getDispPrice(): String? = postUnitItem?.displayPrc

    override fun getItemNm(): String? = postUnitItem?.itemNm

    override fun getItemId(): String? = postUnitItem?.itemId

    override fun getLinkUrl(): String? = postUnitItem?.itemLnkd

    override fun getXLocation(): String? = itemXcorVal

    override fun getYLocation(): String? = itemYcorVal

    /**
     * Gravity is always CENTER_BOTTOM, whatever the coordinates are.
     */
    override fun getGravity(): String = GravityPosition.CENTER_BOTTOM.gravity
}
