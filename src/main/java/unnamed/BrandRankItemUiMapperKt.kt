/*
 * Builds the title UI data for a brand rank item from its rank, fluctuation, shop description,
 * like info, link and shop id.
 */
package unnamed

import com.api.like.data.LikeInfo
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankItemDiItem

fun getTBrandRankItemTitleUiData(data: TBrandRankItemDiItem): BrandRankItemTitleUiData {
    // Null only when the rank is null or empty and there is no fluctuation data; a missing rank
    // then gives empty rank text.
    val rankingDao = getRankingFlucData(data.flucOrdr, data.flucType).let { rankingFlucDao ->
        if (!data.rank.isNullOrEmpty() || rankingFlucDao != null) RankingDao(
            rankTxt = data.rank?.let { StringUtils.toTwoDigitString(it) } ?: "",
            flucData = rankingFlucDao
        ) else null
    }
    val spcshopDesc = data.spcshopDesc
    val clipInfo: LikeInfo? = if (!data.clipInfo?.likeId.isNullOrBlank()) data.clipInfo else null
    val lnkdUrl = data.lnkdUrl
    val spcshopId = if (MallManager.getTopDisplayMall().isEmartMallOrGrocery) "" else (data.spcshopId ?: "")
    return BrandRankItemTitleUiData(rankingDao, spcshopDesc, clipInfo, lnkdUrl, spcshopId)
}
