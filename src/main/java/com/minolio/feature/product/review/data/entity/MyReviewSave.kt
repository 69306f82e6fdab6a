/*
 * Holds title, reward text and code, each defaulting to an empty string, with revwRegTxt nullable;
 * rewardUIData formats the reward text.
 */
package com.minolio.feature.product.review.data.entity

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ReviewTextFormatter

@StabilityInferred(parameters = 1)
data class MyReviewSave(
    val revwTitle: String = "",
    val revwRewardTxt: String = "",
    val postngClsCd: String = "",
    val revwRegTxt: String? = null
) {
    fun rewardUIData() : String {
        return ReviewTextFormatter.convertUiPostTabReward(revwRewardTxt)
    }
}
