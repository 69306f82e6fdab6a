/*
 * Wraps one nullable LikeStore in a data class, which gives it value equality and copy.
 */
package com.api.like.data

import com.minolio.feature.brandstore.abcmm.data.entity.coupon.LikeStore

data class LikeInsert(
	val store : LikeStore?
)
