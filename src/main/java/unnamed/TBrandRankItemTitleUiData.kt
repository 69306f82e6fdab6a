package unnamed

import com.api.like.data.LikeInfo

/**
 * 항목
 */
data class TBrandRankItemTitleUiData(
    val rankingDao: RankingDao?,
    val brandNm: String?,
    val likeData: LikeInfo?,
    val linkUrl: String?,
    val spcshopId: String,
)
