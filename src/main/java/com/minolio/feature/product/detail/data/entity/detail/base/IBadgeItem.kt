/*
 * Contract for anything that exposes a nullable badge type string.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

interface IBadgeItem {
    val badgeType: String?
}
