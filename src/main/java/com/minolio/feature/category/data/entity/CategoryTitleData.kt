/*
 * Bundles like and share info, the prior category, an optional current display category and the
 * sibling and prior category lists; only currDispCtg may be null.
 */
package com.minolio.feature.category.data.entity

import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.base.data.entity.specialstore.CurrentCtg

import java.util.ArrayList

data class CategoryTitleData(
    val clipInfo: LikeInfo,
    val shareInfo: ShareInfoUI,
    val priorCtgInfo: PriorCtgInfo,
    val currDispCtg : CurrentCtg?,
    val siblingCtgList: ArrayList<SiblingCtg>,
    val priorCtgList: ArrayList<PriorCtgInfo>,
)
