/*
 * Holds a store's coupon section: title, descriptions and coupon list.
 */
package com.minolio.feature.store.data.entity.coupon

import com.minolio.base.data.entity.Coupon

data class LikeStore(
    val title : String?,
    val desc : String?,
    val descHtml : String?,
    val cpnList : ArrayList<Coupon>?
)
