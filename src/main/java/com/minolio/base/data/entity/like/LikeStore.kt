package com.minolio.base.data.entity.like

import com.minolio.base.data.entity.Coupon
import java.util.ArrayList

/**
 * LikeStore
 *
 * @property cpnList 쿠폰 리스트
 */
data class LikeStore(
    val title: String?,
    val desc: String?,
    val cpnList: ArrayList<Coupon>?
)
