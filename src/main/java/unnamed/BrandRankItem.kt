/*
 * Holds one brand ranking entry's display data, its source item, a mutable collapse flag that
 * starts false, and a growable list of HolderInfo entries.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.api.like.data.LikeInfo
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiItem

@StabilityInferred(parameters = 0)
class BrandRankItem(
	val rankingData: RankingData,
	val likeData: LikeInfo?,
	val isHidden: Boolean,
	val openBtnExist: Boolean,
	val isAdvertise : Boolean,
	val isNewVisible : Boolean,
	val bannerUiData: TBrandRankSwipeBannerUiData? = null,
	val origin: TBrandRankSwipeDiItem)
{
	var isCollapse: Boolean = false
	val expandList: ArrayList<HolderInfo> = arrayListOf()
}
