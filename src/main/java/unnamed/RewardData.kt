package unnamed

import com.minolio.feature.product.review.data.entity.ReviewRewardInfo

/**
 * Reward block of the review-writing screen (view type 32): the server's reward info, or null
 * when the posting carries none.
 */
data class RewardData(
    val rewardInfo: ReviewRewardInfo?
)
