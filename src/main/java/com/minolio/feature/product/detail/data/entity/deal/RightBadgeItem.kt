/*
 * Holds a nullable badge code and name, exposing the code to IBadgeItem as badgeType.
 */
package com.minolio.feature.product.detail.data.entity.deal

import com.minolio.feature.product.detail.data.entity.detail.base.IBadgeItem

/**
 * badgeType is null whenever rightBadgeCd is null.
 */
data class RightBadgeItem(
    val rightBadgeCd: String?,
    val rightBadgeNm: String?,
) : IBadgeItem {

    //IBadgeItem 인터페이스 매핑 값
    override val badgeType = rightBadgeCd

}
