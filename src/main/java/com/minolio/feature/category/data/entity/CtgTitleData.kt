/*
 * Bundles the data for a category title area into one value: like and share info, the current,
 * prior and sibling categories, button labels and several display strings, any of which may be
 * absent.
 */
package com.minolio.feature.category.data.entity

import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.base.data.entity.specialstore.CurrentCtg

/**
 * Only ctgHeader has a default, but mainUrl after it has none, so a caller that leaves out
 * ctgHeader must pass mainUrl by name.
 */
data class CtgTitleData (
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoUI?,
    val priorCtgInfo: PriorCtgInfo?,
    val currDispCtg: CurrentCtg?,
    val siblingCtgList: ArrayList<SiblingCtg>?,
    val priorCtgList: ArrayList<PriorCtgInfo>?,
    val btnList: ArrayList<String>?,
    val title: String?,
    val deliveryInfo: String?,
    val modulePropId: String?,
    val autoTypingUrl: String?,
    val unitType: String?,
    val tareaCd: String?,
    val ctgHeader: CategoryTitleData? = null,
    val mainUrl: String?
)
