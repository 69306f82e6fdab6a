/*
 * Pairs a nullable code with two nullable ReviewAlertInfo messages, pubilcMsg and premiumMsg.
 */
package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PostngCnttAlertInfo(
    val postngClsCd: String?,
    val pubilcMsg: ReviewAlertInfo?,
    val premiumMsg: ReviewAlertInfo?
)
