/*
 * Exposes a post's tagged product unit and stored coordinates through TagItem; product values read
 * the nullable unit on each access, so with no unit they are null while coordinates and gravity
 * still resolve.
 */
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
     * Computed from the whole unit on every read, not stored.
     */
    override val dcRate: String? get() = postUnitItem?.let {
        ProductUnitMapper.getDiscountRate(it)
    }

    override val dispPrice: String? get() = postUnitItem?.displayPrc

    override val itemNm: String? get() = postUnitItem?.itemNm

    override val itemId: String? get() = postUnitItem?.itemId

    override val linkUrl: String? get() = postUnitItem?.itemLnkd

    override val xLocation: String? get() = itemXcorVal

    override val yLocation: String? get() = itemYcorVal

    override val gravity: String get() = GravityPosition.CENTER_BOTTOM.gravity
}
