/*
 * Holds a reward title, which defaults to an empty string rather than null, and an optional list
 * of reward items.
 */
package com.minolio.feature.product.review.data.entity

import java.util.ArrayList

data class ReviewRewardInfo(
    val title: String = "",
    val rewardList: ArrayList<ReviewRewardItem>? = null
)
