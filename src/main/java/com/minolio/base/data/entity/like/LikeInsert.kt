package com.minolio.base.data.entity.like

/**
 * LikeInsert
 */
data class LikeInsert(
    val store : LikeStore?
)
