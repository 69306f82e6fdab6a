package unnamed

import com.api.like.data.LikeInfo

/**
 * One brand of the brand rank unit: its rank block (null when there is neither a rank nor a
 * fluctuation), the brand text, its like info, the link and the special shop id logged on click.
 */
data class BrandRankItemTitleUiData(
    val rankingDao: RankingDao?,
    val brandNm: String?,
    val likeData: LikeInfo?,
    val linkUrl: String?,
    val spcshopId: String,
)
